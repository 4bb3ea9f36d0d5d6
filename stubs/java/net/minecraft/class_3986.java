// Stand-in for Minecraft's TraderLlamaEntity (net.minecraft.entity.passive.TraderLlamaEntity).
package net.minecraft;

public class class_3986 extends class_1308 {
    public class_3986(class_1299<? extends class_3986> type, class_1937 world) { super(type, world); }
}
