// Stand-in for Minecraft's Blocks (net.minecraft.block.Blocks): the blocks the mod and the host use, registered by id.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = reg("air", new class_2248());
    public static final class_2248 field_10340 = reg("stone", new class_2248());
    public static final class_2248 field_9987 = reg("bedrock", new class_2248());
    public static final class_2248 field_10540 = reg("obsidian", new class_2248());
    public static final class_2248 field_10171 = reg("glowstone", new class_2248().light(15));
    public static final class_2248 field_23152 = reg("respawn_anchor", new class_4969());
    public static final class_2248 field_10034 = reg("chest", new class_2248().entity(class_2595::new));
    public static final class_2248 field_10380 = reg("trapped_chest", new class_2248().entity(class_2646::new));
    public static final class_2248 field_10443 = reg("ender_chest", new class_2248().light(7).entity(class_2611::new));
    public static final class_2248 field_10260 = reg("spawner", new class_2248().entity(class_2636::new));
    public static final class_2248 field_10603 = reg("shulker_box", new class_2248().entity(class_2627::new));
    /**
     * Furnace, blast furnace and smoker have no lit property or light here, while Minecraft's glow
     * at 13 when lit; piston likewise lacks its facing and extended properties.
     */
    public static final class_2248 field_10181 = reg("furnace", new class_2248().entity(class_3866::new));
    public static final class_2248 field_16333 = reg("blast_furnace", new class_2248().entity(class_3720::new));
    public static final class_2248 field_16334 = reg("smoker", new class_2248().entity(class_3723::new));
    public static final class_2248 field_16328 = reg("barrel", new class_2248().entity(class_3719::new));
    public static final class_2248 field_10485 = reg("enchanting_table", new class_2248().light(7).entity(class_2605::new));
    public static final class_2248 field_10560 = reg("piston", new class_2248());
    public static final class_2248 field_10312 = reg("hopper", new class_2248().entity(class_2614::new));
    /**
     * Dispenser and dropper get no block-entity factory here, so createBlockEntity gives null for
     * them, unlike Minecraft, where both keep a block entity.
     */
    public static final class_2248 field_10200 = reg("dispenser", new class_2248());
    public static final class_2248 field_10228 = reg("dropper", new class_2248());
    public static final class_2248 field_9980 = reg("crafting_table", new class_2248());
    public static final class_2248 field_10450 = reg("repeater", new class_2248(class_2741.field_12484));
    public static final class_2248 field_20421 = reg("bee_nest", new class_4481());
    public static final class_2248 field_20422 = reg("beehive", new class_4481());
    public static final class_2248 field_28888 = reg("deepslate", new class_2465());
    public static final class_2248 field_29031 = reg("cobbled_deepslate", new class_2248());
    /**
     * Vine and tall seagrass have no properties here, unlike Minecraft, where vine has one per
     * face and tall seagrass an upper and lower half.
     */
    public static final class_2248 field_10597 = reg("vine", new class_2248());
    public static final class_2248 field_10376 = reg("seagrass", new class_2248());
    public static final class_2248 field_10238 = reg("tall_seagrass", new class_2248());
    public static final class_2248 field_10182 = reg("dandelion", new class_2248());
    public static final class_2248 field_10449 = reg("poppy", new class_2248());
    public static final class_2248 field_27159 = reg("amethyst_block", new class_2248());
    public static final class_2248 field_27160 = reg("budding_amethyst", new class_2248());
    public static final class_2248 field_27161 = reg("amethyst_cluster", new class_5542(5));
    public static final class_2248 field_27162 = reg("large_amethyst_bud", new class_5542(4));
    public static final class_2248 field_27163 = reg("medium_amethyst_bud", new class_5542(2));
    public static final class_2248 field_27164 = reg("small_amethyst_bud", new class_5542(1));
    public static final class_2248 field_22109 = reg("ancient_debris", new class_2248());
    public static final class_2248 field_10442 = reg("diamond_ore", new class_2248());

    static { field_10124.air = true; }

    private class_2246() {}

    private static class_2248 reg(String id, class_2248 block) { return class_2348.register(class_7923.field_41175, id, block); }
}
