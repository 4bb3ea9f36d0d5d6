// Stand-in for Minecraft's RespawnAnchorBlock (net.minecraft.block.RespawnAnchorBlock): charges 0..4, light by charges.
package net.minecraft;

public class class_4969 extends class_2248 {
    public static final class_2758 field_23153 = class_2758.method_11867("charges", 0, 4);

    public class_4969() {
        super(field_23153);
        luminance = s -> (int) Math.floor(s.method_11654(field_23153) / 4.0 * 15);
    }
}
