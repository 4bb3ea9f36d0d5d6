// Stand-in for Minecraft's HopperBlockEntity (net.minecraft.block.entity.HopperBlockEntity).
package net.minecraft;

public class class_2614 extends class_2586 {
    public class_2614(class_2338 pos, class_2680 state) { super(pos, state); }
}
