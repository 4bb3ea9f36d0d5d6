// Stand-in for Minecraft's Registries (net.minecraft.registry.Registries): the block and item registries.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_2348<>("air");
    public static final class_7922<class_1792> field_41178 = new class_2348<>("air");

    private class_7923() {}
}
