// Stand-in for Minecraft's ComponentHolder (net.minecraft.component.ComponentHolder).
package net.minecraft;

public interface class_9322 extends class_9473 {
    default boolean method_57826(class_9331<?> type) { return method_57824(type) != null; }
}
