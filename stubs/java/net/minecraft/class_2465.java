// Stand-in for Minecraft's PillarBlock (net.minecraft.block.PillarBlock): a block with an axis, Y by default.
package net.minecraft;

public class class_2465 extends class_2248 {
    public static final class_2754<class_2350.class_2351> field_11459 = class_2754.method_11850("axis", class_2350.class_2351.class);

    public class_2465() {
        super(field_11459);
        method_9590(method_9564().method_11657(field_11459, class_2350.class_2351.field_11052));
    }
}
