// Stand-in for Minecraft's PistonBlockEntity (net.minecraft.block.entity.PistonBlockEntity).
package net.minecraft;

public class class_2669 extends class_2586 {
    public class_2669(class_2338 pos, class_2680 state) { super(pos, state); }
}
