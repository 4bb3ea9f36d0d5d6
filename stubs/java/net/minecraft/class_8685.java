// Stand-in for Minecraft's SkinTextures (net.minecraft.client.util.SkinTextures): skin, cape and elytra texture ids.
// Stand-in helper of(profile): the profile's own skin (a texture id unique to the player, as a server-given skin is).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_8685(class_2960 comp_1626, class_2960 comp_1627, class_2960 comp_1628) {
    public static class_8685 of(GameProfile profile) {
        return new class_8685(class_2960.method_60655("minecraft", "skins/" + profile.id()), null, null);
    }
}
