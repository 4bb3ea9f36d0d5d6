// Stand-in for Fabric API's VanillaHudElements: ids of the vanilla HUD layers mod elements attach to.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;

public final class VanillaHudElements {
    public static final class_2960 MISC_OVERLAYS = class_2960.method_60655("minecraft", "misc_overlays");

    private VanillaHudElements() {
    }
}
