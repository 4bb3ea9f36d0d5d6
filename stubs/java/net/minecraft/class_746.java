// Stand-in for Minecraft's ClientPlayerEntity (net.minecraft.client.network.ClientPlayerEntity): the local player.
// Joining (client = class_310.method_1551(); the tab list holds the own entry, addPlayerListEntry(profile) adds others):
//   client.networkHandler = new class_634(client, new class_2535());   // profile from the session; sent packets in
//       networkHandler.method_48296().sentPackets, chat commands in .commands, server packets via .receive(packet)
//   client.field_1687 = world; client.field_1761 = new class_636(client, client.networkHandler);
//   class_746 player = new class_746(client, world, client.networkHandler);
//   player.method_24203(x, y, z); world.method_53875(player); client.field_1724 = player;
//   player.method_31548().method_5447(slot, new class_1799(class_1802.field_8281, 64)); // inventory 0-8 hotbar,
//       9-35 main, 36-39 armour, 40 offhand; method_61496(slot) selects the hotbar slot
//   player.field_7512 = new class_1716(syncId, player.method_31548(), new class_1277(9)); // open a 3x3 container
// Ticking (class_638.tickEntities) runs method_5773 -> method_6007: field_3913.method_3129(), sneaking from the input,
// horizontal push by the input's movement vector (0.1 on ground, 0.02 in air, sprint x1.3, sneak x0.3, jump 0.42),
// then the LivingEntity physics (gravity, landing on non-air blocks). Chat lands in `messages` and on stdout.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_742 {
    public class_744 field_3913;
    public final class_634 field_3944;
    /** Stand-in: every chat/overlay message received, in order. */
    public final List<class_2561> messages = new ArrayList<>();

    public class_746(class_310 client, class_638 world, class_634 networkHandler) {
        super(world, networkHandler.method_2879());
        field_3944 = networkHandler;
        field_3913 = new class_743(client.field_1690);
    }

    @Override public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
        System.out.println((overlay ? "[ACTION BAR] " : "[CHAT] ") + message.getString());
    }

    @Override public void method_6104(class_1268 hand) {
        super.method_6104(hand);
        field_3944.method_52787(new class_2879(hand));
    }

    @Override public void method_6007() {
        field_3913.method_3129();
        method_5660(field_3913.field_54155.comp_3164());
        class_241 move = field_3913.field_55868;
        double speed = (onGround ? 0.1 : 0.02) * (method_5624() ? 1.3 : 1) * (method_5715() ? 0.3 : 1);
        double x = move.field_1343 * speed, z = move.field_1342 * speed, yaw = method_36454() * 0.017453292F;
        class_243 v = method_18798();
        method_18800(v.field_1352 + x * Math.cos(yaw) - z * Math.sin(yaw),
                field_3913.field_54155.comp_3163() && onGround ? 0.42 : v.field_1351,
                v.field_1350 + z * Math.cos(yaw) + x * Math.sin(yaw));
        super.method_6007();
    }
}
