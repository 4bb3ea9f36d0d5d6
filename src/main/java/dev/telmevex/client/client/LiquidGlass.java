/*
 * A client-category module with no settings or logic beyond its name, description and being
 * enabled by default.
 */
package dev.telmevex.client.client;

import com.telmevex.module.Category;

public final class LiquidGlass extends com.telmevex.module.Module {
    LiquidGlass() {
        super("Liquid Glass", Category.CLIENT);
        setDescription("Toggles liquid-glass refraction for ClickGUI and HUD elements");
        setEnabled(true);
    }
}
