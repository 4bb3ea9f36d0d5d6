// Stand-in for Minecraft's ClickSlotC2SPacket (net.minecraft.network.packet.c2s.play.ClickSlotC2SPacket): the click
// (sync id, revision, slot, button, action); the changed stacks are left out.
package net.minecraft;

public record class_2813(int comp_3842, int comp_3843, short comp_3844, byte comp_3845, class_1713 comp_3846) implements class_2596<class_2547> {
}
