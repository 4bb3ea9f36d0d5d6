// Stand-in for Minecraft's AbstractClientPlayerEntity (net.minecraft.client.network.AbstractClientPlayerEntity): a player
// on the client, with its tab-list entry and skin looked up through the client's network handler.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    protected class_742(class_638 world, GameProfile profile) { super(world, profile); }

    public class_640 method_3123() {
        class_634 handler = class_310.method_1551().method_1562();
        return handler == null ? null : handler.method_2871(method_5667());
    }

    public class_8685 method_52814() {
        class_640 entry = method_3123();
        return entry == null ? class_8685.of(method_7334()) : entry.method_52810();
    }
}
