// Stand-in for Minecraft's WorldTimeUpdateS2CPacket (net.minecraft.network.packet.s2c.play.WorldTimeUpdateS2CPacket).
package net.minecraft;

public record class_2761(long comp_3219, long comp_3220, boolean comp_3221) implements class_2596<class_2602> {
    @Override public void method_11054(class_2602 listener) { listener.method_11079(this); }
}
