// Stand-in for Minecraft's DefaultedRegistry (net.minecraft.registry.DefaultedRegistry): a registry with a default entry.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
