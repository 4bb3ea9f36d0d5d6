// Stand-in for Minecraft's BlockTags (net.minecraft.registry.tag.BlockTags): the tags used here, with their members.
package net.minecraft;

public final class class_3481 {
    /**
     * Each tag lists only a few members here; the game fills these tags from data packs with many
     * more blocks.
     */
    public static final class_6862<class_2248> field_20339 = tag("flowers").add(class_2246.field_10182, class_2246.field_10449);
    public static final class_6862<class_2248> field_33715 = tag("mineable/pickaxe").add(class_2246.field_10340, class_2246.field_10540,
            class_2246.field_28888, class_2246.field_29031, class_2246.field_10442, class_2246.field_22109, class_2246.field_27159,
            class_2246.field_27160, class_2246.field_10181, class_2246.field_16333, class_2246.field_16334, class_2246.field_10443,
            class_2246.field_10260, class_2246.field_23152, class_2246.field_10312);
    public static final class_6862<class_2248> field_33713 = tag("mineable/axe").add(class_2246.field_10034, class_2246.field_10380,
            class_2246.field_16328, class_2246.field_9980, class_2246.field_20421, class_2246.field_20422);

    private class_3481() {}

    private static class_6862<class_2248> tag(String path) { return new class_6862<>(class_2960.method_60655("minecraft", path)); }
}
