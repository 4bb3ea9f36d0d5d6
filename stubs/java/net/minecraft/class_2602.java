// Stand-in for Minecraft's ClientPlayPacketListener (net.minecraft.network.listener.ClientPlayPacketListener): the
// server-to-client packets the host delivers.
package net.minecraft;

public interface class_2602 extends class_2547 {
    void method_11148(class_2663 packet);
    void method_11079(class_2761 packet);
}
