// Stand-in for Minecraft's ClientPlayerInteractionManager (net.minecraft.client.network.ClientPlayerInteractionManager):
// attacking, using and clicking send the matching packet through the connection (so packet mixins see it); the world
// then changes as the server would on getting it (nothing when a mixin cancelled the packet): a held block item is
// placed against the hit side (or into the hit block if that is air), an end crystal is set on free obsidian/bedrock,
// glowstone charges a respawn anchor and any other use of a charged anchor outside the nether blows it up.
package net.minecraft;

import java.util.List;

public class class_636 {
    private final class_634 networkHandler;
    private int sequence;

    public class_636(class_310 client, class_634 networkHandler) { this.networkHandler = networkHandler; }

    private boolean send(class_2596<?> packet) {
        List<class_2596<?>> sent = networkHandler.method_48296().sentPackets;
        int before = sent.size();
        networkHandler.method_52787(packet);
        return sent.size() > before;
    }

    public void method_2918(class_1657 player, class_1297 target) {
        send(class_2824.method_34206(target, player.method_5715()));
        player.method_7350();
    }

    public boolean method_2910(class_2338 pos, class_2350 direction) {
        send(new class_2846(class_2846.class_2847.field_12968, pos, direction, ++sequence));
        return true;
    }

    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        send(new class_2886(hand, ++sequence, player.method_36454(), player.method_36455()));
        return class_1269.field_5811;
    }

    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        if (!send(new class_2885(hand, hit, ++sequence))) return class_1269.field_5811;
        class_638 world = (class_638) player.method_37908();
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        class_1799 stack = player.method_5998(hand);
        boolean bypass = player.method_5715() && !stack.method_7960();
        if (!bypass && state.method_27852(class_2246.field_23152)) {
            int charges = state.method_11654(class_4969.field_23153);
            if (stack.method_31574(class_1802.field_8801) && charges < 4) {
                world.setBlockState(pos, state.method_11657(class_4969.field_23153, charges + 1));
                stack.method_7934(1);
                return class_1269.field_5812;
            }
            if (charges > 0) {
                if (world.method_27983() != class_1937.field_25180) world.setBlockState(pos, class_2246.field_10124.method_9564());
                return class_1269.field_5812;
            }
        }
        if (stack.method_31574(class_1802.field_8301)) {
            class_2338 up = pos.method_10084();
            if (!state.method_27852(class_2246.field_10540) && !state.method_27852(class_2246.field_9987) || !world.method_22347(up)
                    || !world.method_8335(null, new class_238(up.method_10263(), up.method_10264(), up.method_10260(),
                            up.method_10263() + 1, up.method_10264() + 2, up.method_10260() + 1)).isEmpty()) return class_1269.field_5814;
            world.method_53875(new class_1511(world, up.method_10263() + 0.5, up.method_10264(), up.method_10260() + 0.5));
            stack.method_7934(1);
            return class_1269.field_5812;
        }
        if (stack.method_7909() instanceof class_1747 item) {
            class_2338 target = world.method_22347(pos) ? pos : pos.method_10093(hit.method_17780());
            if (!world.method_22347(target)) return class_1269.field_5814;
            world.setBlockState(target, item.method_7711().method_9564());
            stack.method_7934(1);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    public void method_2906(int syncId, int slot, int button, class_1713 action, class_1657 player) {
        class_1703 handler = player.field_7512;
        if (syncId != handler.field_7763) return;
        handler.method_7593(slot, button, action, player);
        send(new class_2813(syncId, 0, (short) slot, (byte) button, action));
    }
}
