// Stand-in for Minecraft's font description (net.minecraft.class_11719) and its resource form (class_11721, a
// font id such as minecraft:default).
package net.minecraft;

public interface class_11719 {
    class_11721 field_61972 = new class_11721(class_2960.method_60655("minecraft", "default"));

    record class_11721(class_2960 comp_4590) implements class_11719 {
    }
}
