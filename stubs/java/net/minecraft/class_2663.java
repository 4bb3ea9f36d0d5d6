// Stand-in for Minecraft's EntityStatusS2CPacket (net.minecraft.network.packet.s2c.play.EntityStatusS2CPacket):
// an entity id and a status byte (e.g. 35 = totem pop, 3 = death).
package net.minecraft;

public class class_2663 implements class_2596<class_2602> {
    private final int entityId;
    private final byte status;

    public class_2663(class_1297 entity, byte status) { entityId = entity.method_5628(); this.status = status; }

    public class_1297 method_11469(class_1937 world) { return world.method_8469(entityId); }
    public byte method_11470() { return status; }
    @Override public void method_11054(class_2602 listener) { listener.method_11148(this); }
}
