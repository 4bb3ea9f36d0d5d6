/*
 * Holds the client-category modules, the HUD and TelmeVex+, in one fixed list and hands tick and
 * world-change events for that list to ModuleRunner. The TelmeVex+ instance is also exposed on its
 * own so other code can read its settings directly.
 */
package dev.telmevex.client.client;

import dev.telmevex.client.hud.TelmeVexHud;
import dev.telmevex.client.module.ModuleRunner;

import java.util.List;

public final class ClientModules {
    public static final TelmeVexPlus TELMEVEX_PLUS = new TelmeVexPlus();
    /**
     * List.of is immutable, and the list's order is the order ModuleRunner receives the modules.
     */
    public static final List<com.telmevex.module.Module> MODULES = List.of(
            TelmeVexHud.HUD,
            TELMEVEX_PLUS
    );

    private ClientModules() {
    }

    public static void tick() {
        ModuleRunner.tick(MODULES, false);
    }

    public static void worldChanged() {
        ModuleRunner.worldChanged(MODULES);
    }
}
