// Stand-in for Minecraft's PlayerInteractEntityC2SPacket (net.minecraft.network.packet.c2s.play.PlayerInteractEntityC2SPacket):
// the attack form (target entity id, sneaking).
package net.minecraft;

public class class_2824 implements class_2596<class_2547> {
    public final int field_12870;
    private final boolean sneaking;

    private class_2824(int entityId, boolean sneaking) { field_12870 = entityId; this.sneaking = sneaking; }

    public static class_2824 method_34206(class_1297 entity, boolean sneaking) { return new class_2824(entity.method_5628(), sneaking); }
    public boolean method_30007() { return sneaking; }
}
