// Stand-in for Minecraft's EnchantingTableBlockEntity (net.minecraft.block.entity.EnchantingTableBlockEntity).
package net.minecraft;

public class class_2605 extends class_2586 {
    public class_2605(class_2338 pos, class_2680 state) { super(pos, state); }
}
