/*
 * Computes the ClickGUI and HUD color palette from a theme choice, with Custom colors for the
 * accent and panel. Each accessor rebuilds the palette from the current setting values on every
 * call. Unlike TelmeVex+, the module's enabled state is never checked and no theme animates. The
 * default TelmeVex theme uses its own fixed colors.
 */
package dev.telmevex.client.client;

import com.telmevex.module.Category;
import com.telmevex.setting.ModeSetting;
import com.telmevex.setting.Setting;

import java.awt.Color;

public final class ThemeChanger extends com.telmevex.module.Module {
    /**
     * "TelmeVex" is the default, and it has no branch of its own in palette.
     */
    public final ModeSetting theme = new ModeSetting("Theme", "TelmeVex", "TelmeVex", "Ocean", "Emerald", "Violet", "Crimson", "Gold", "Custom");
    /**
     * Shown only while the theme is Custom. The same holds for the panel color below.
     */
    public final Setting<Color> customAccent = new Setting<>("Custom Accent", new Color(255, 107, 155)).visibleWhen(() -> theme.is("Custom"));
    public final Setting<Color> customPanel = new Setting<>("Custom Panel", new Color(24, 26, 33)).visibleWhen(() -> theme.is("Custom"));

    ThemeChanger() {
        super("Theme Changer", Category.CLIENT);
        addSetting(theme);
        addSetting(customAccent);
        addSetting(customPanel);
        setDescription("Changes the ClickGUI and HUD color theme independently of Liquid Glass");
        setEnabled(true);
    }

    public int accent() {
        return palette().accent;
    }

    public int panel() {
        return palette().panel;
    }

    public int header() {
        return palette().header;
    }

    public int row() {
        return palette().row;
    }

    public int rowHover() {
        return palette().rowHover;
    }

    /**
     * Theme names are checked in order, and the first match wins.
     */
    private Palette palette() {
        if (theme.is("Ocean")) {
            return new Palette(0xFF53B9FF, 0xED142331, 0xFF1B3447, 0xEF193043, 0xFF24465E);
        }
        if (theme.is("Emerald")) {
            return new Palette(0xFF57E39A, 0xED12271F, 0xFF1A392D, 0xEF173329, 0xFF245044);
        }
        if (theme.is("Violet")) {
            return new Palette(0xFFB487FF, 0xED21192F, 0xFF322443, 0xEF2B203B, 0xFF433157);
        }
        if (theme.is("Crimson")) {
            return new Palette(0xFFFF647C, 0xED2B171C, 0xFF43232B, 0xEF391D25, 0xFF572B36);
        }
        if (theme.is("Gold")) {
            return new Palette(0xFFFFC857, 0xED2A2416, 0xFF403720, 0xEF352E1B, 0xFF514529);
        }
        // Example with the default Color(24, 26, 33): the panel is 0xED181A21, and shade at 1.22
        // gives 29, 32, 40, so the header is 0xFF1D2028.
        if (theme.is("Custom")) {
            int accent = 0xFF000000 | (customAccent.getValue().getRGB() & 0x00FFFFFF);
            int panel = 0xED000000 | (customPanel.getValue().getRGB() & 0x00FFFFFF);
            return new Palette(accent, panel, shade(panel, 1.22F), shade(panel, 1.1F), shade(panel, 1.38F));
        }
        // Used for "TelmeVex" and for any value not matched above.
        return new Palette(0xFFFF6B9B, 0xED171920, 0xFF252832, 0xEF20232C, 0xFF2A2D38);
    }

    /**
     * Each channel is scaled, rounded and capped at 255, and the result is always fully opaque.
     */
    private static int shade(int color, float factor) {
        int red = Math.min(255, Math.round(((color >> 16) & 0xFF) * factor));
        int green = Math.min(255, Math.round(((color >> 8) & 0xFF) * factor));
        int blue = Math.min(255, Math.round((color & 0xFF) * factor));
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }

    private record Palette(int accent, int panel, int header, int row, int rowHover) {
    }
}
