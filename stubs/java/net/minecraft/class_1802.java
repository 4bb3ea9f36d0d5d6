// Stand-in for Minecraft's Items (net.minecraft.item.Items): the items the mod and the host use, registered by id.
// Blocks without an entry here get their block item on first asItem().
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = block("air", class_2246.field_10124, new class_1792());
    public static final class_1792 field_20391 = block("stone", class_2246.field_10340, new class_1747(class_2246.field_10340));
    public static final class_1792 field_8281 = block("obsidian", class_2246.field_10540, new class_1747(class_2246.field_10540));
    public static final class_1792 field_8801 = block("glowstone", class_2246.field_10171, new class_1747(class_2246.field_10171));
    public static final class_1792 field_23141 = block("respawn_anchor", class_2246.field_23152, new class_1747(class_2246.field_23152));
    public static final class_1792 field_8301 = reg("end_crystal", new class_1792());
    public static final class_1792 field_8288 = reg("totem_of_undying", new class_1792().max(1));
    public static final class_1792 field_8287 = reg("experience_bottle", new class_1792());
    public static final class_1792 field_8436 = reg("splash_potion", new class_1828().max(1));
    public static final class_1792 field_8463 = reg("golden_apple", new class_1792().with(class_9334.field_50075, new class_4174(4, 9.6F, true)));
    public static final class_1792 field_8833 = reg("elytra", new class_1792().max(1));
    public static final class_1792 field_8255 = reg("shield", new class_1792().max(1));
    public static final class_1792 field_49814 = reg("mace", new class_1792().max(1));
    /**
     * Each tool here gets only an attack-damage modifier, no attack-speed modifier and no
     * durability, unlike Minecraft's tools, and this sword has no faster mining on cobwebs.
     */
    public static final class_1792 field_8802 = reg("diamond_sword", new class_1792().tool(1.0F, null, 6));
    public static final class_1792 field_8377 = reg("diamond_pickaxe", new class_1792().tool(8.0F, class_3481.field_33715, 4));
    public static final class_1792 field_8556 = reg("diamond_axe", new class_1743().tool(8.0F, class_3481.field_33713, 8));

    private class_1802() {}

    private static class_1792 reg(String id, class_1792 item) { return class_2348.register(class_7923.field_41178, id, item); }

    private static class_1792 block(String id, class_2248 block, class_1792 item) { block.item = item; return reg(id, item); }
}
