// Stand-in for Minecraft's PacketListener (net.minecraft.network.listener.PacketListener).
package net.minecraft;

public interface class_2547 {
}
