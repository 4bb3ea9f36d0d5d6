// Stand-in for Minecraft's PlayerInteractItemC2SPacket (net.minecraft.network.packet.c2s.play.PlayerInteractItemC2SPacket).
package net.minecraft;

public class class_2886 implements class_2596<class_2547> {
    private final class_1268 hand;

    /**
     * The sequence, yaw and pitch are dropped, while the real packet keeps them.
     */
    public class_2886(class_1268 hand, int sequence, float yaw, float pitch) { this.hand = hand; }

    public class_1268 method_12551() { return hand; }
}
