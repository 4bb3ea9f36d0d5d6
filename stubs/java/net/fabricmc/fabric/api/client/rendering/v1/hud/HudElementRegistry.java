// Stand-in for Fabric API's HudElementRegistry: keeps HUD elements in layer order; class_310.renderFrame() draws
// them (the vanilla layers themselves draw nothing here).
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

public final class HudElementRegistry {
    private static final List<Map.Entry<class_2960, HudElement>> ELEMENTS = new ArrayList<>(List.of(
            Map.entry(VanillaHudElements.MISC_OVERLAYS, (HudElement) (context, tickCounter) -> {
            })));

    private HudElementRegistry() {
    }

    public static void attachElementAfter(class_2960 afterThis, class_2960 id, HudElement element) {
        for (int i = 0; i < ELEMENTS.size(); i++) {
            if (ELEMENTS.get(i).getKey().equals(afterThis)) {
                ELEMENTS.add(i + 1, Map.entry(id, element));
                return;
            }
        }
        throw new IllegalArgumentException("No HUD element " + afterThis);
    }

    /** Stand-in helper: the elements in drawing order. */
    public static List<HudElement> elements() {
        return ELEMENTS.stream().map(Map.Entry::getValue).toList();
    }
}
