// Stand-in for Minecraft's PlayerListEntry (net.minecraft.client.network.PlayerListEntry): a tab-list entry and its skin.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    private final GameProfile profile;
    private final class_8685 skin;

    public class_640(GameProfile profile) { this.profile = profile; skin = class_8685.of(profile); }

    public GameProfile method_2966() { return profile; }
    public class_8685 method_52810() { return skin; }
}
