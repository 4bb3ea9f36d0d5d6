// Stand-in for Minecraft's Packet (net.minecraft.network.packet.Packet): apply(listener) hands the packet to its
// listener; client-to-server packets have no client-side listener and apply nothing here.
package net.minecraft;

public interface class_2596<T extends class_2547> {
    default void method_11054(T listener) {}
}
