// Stand-in for Minecraft's AmethystClusterBlock (net.minecraft.block.AmethystClusterBlock): facing (UP by default),
// and the light level of its growth stage.
package net.minecraft;

public class class_5542 extends class_2248 {
    public static final class_2754<class_2350> field_27087 = class_2754.method_11850("facing", class_2350.class);

    public class_5542(int luminance) {
        super(field_27087);
        light(luminance);
        method_9590(method_9564().method_11657(field_27087, class_2350.field_11036));
    }
}
