// Stand-in for Minecraft's EnderChestBlockEntity (net.minecraft.block.entity.EnderChestBlockEntity).
package net.minecraft;

public class class_2611 extends class_2586 {
    public class_2611(class_2338 pos, class_2680 state) { super(pos, state); }
}
