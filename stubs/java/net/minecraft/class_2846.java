// Stand-in for Minecraft's PlayerActionC2SPacket (net.minecraft.network.packet.c2s.play.PlayerActionC2SPacket).
package net.minecraft;

public class class_2846 implements class_2596<class_2547> {
    private final class_2847 action;
    private final class_2338 pos;

    /**
     * The direction and sequence are dropped, unlike the real packet, which stores both.
     */
    public class_2846(class_2847 action, class_2338 pos, class_2350 direction, int sequence) { this.action = action; this.pos = pos; }

    public class_2847 method_12363() { return action; }
    public class_2338 method_12362() { return pos; }

    /** Stand-in for PlayerActionC2SPacket.Action (START_DESTROY_BLOCK only). */
    public enum class_2847 { field_12968 }
}
