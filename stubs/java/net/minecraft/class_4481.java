// Stand-in for Minecraft's BeehiveBlock (net.minecraft.block.BeehiveBlock): honey level 0..5, keeps a beehive entity.
package net.minecraft;

public class class_4481 extends class_2248 {
    public static final class_2758 field_20420 = class_2758.method_11867("honey_level", 0, 5);

    public class_4481() { super(field_20420); entity(class_4482::new); }
}
