/*
 * Gathers the client's appearance controls (a glass toggle, a color theme and a font choice) in
 * one module whose accessors other code queries on demand. Each color accessor rebuilds the
 * palette on every call from the current settings, so theme changes take effect at once and the
 * Ocean accent shifts over time. When the module is disabled, colors fall back to a fixed blue
 * palette, and the glass and font accessors report off or null. The Custom theme keeps only the
 * RGB of the two chosen colors and derives the header and row shades by brightening the panel
 * color.
 */
package dev.telmevex.client.client;

import com.telmevex.module.Category;
import com.telmevex.setting.ModeSetting;
import com.telmevex.setting.Setting;

import java.awt.Color;

import net.minecraft.class_2960;

public final class TelmeVexPlus extends com.telmevex.module.Module {
    public final Setting<Boolean> liquidGlass = new Setting<>("Liquid Glass", true);
    /**
     * Defaults to Ocean, the only theme whose accent is animated.
     */
    public final ModeSetting theme = new ModeSetting("Theme", "Ocean", "TelmeVex", "Ocean", "Emerald", "Violet", "Crimson", "Gold", "Custom");
    /**
     * Shown only while the theme is Custom. The same holds for the panel color below.
     */
    public final Setting<Color> customAccent = new Setting<>("Custom Accent", new Color(76, 157, 255)).visibleWhen(() -> theme.is("Custom"));
    public final Setting<Color> customPanel = new Setting<>("Custom Panel", new Color(12, 20, 38)).visibleWhen(() -> theme.is("Custom"));
    public final Setting<Boolean> fontSwitcher = new Setting<>("Font Switcher", true);
    /**
     * Offers five options, so Mindeka and Higular cannot be picked here.
     */
    public final ModeSetting font = new ModeSetting("Font", "Minecraft", "Minecraft", "Minecraft Ten", "Galdern", "Bouldy", "Jinada");

    TelmeVexPlus() {
        super("TelmeVex+", Category.CLIENT, "Theme Changer", "Liquid Glass", "Font Switcher");
        addSetting(liquidGlass);
        addSetting(theme);
        addSetting(customAccent);
        addSetting(customPanel);
        addSetting(fontSwitcher);
        // Visibility is tied to the Font Switcher toggle before the setting is added.
        font.visibleWhen(fontSwitcher::getValue);
        addSetting(font);
        setDescription("Global TelmeVex appearance, glass, theme, and font controls");
        setEnabled(true);
    }

    /**
     * Both the module and its Liquid Glass setting must be on.
     */
    public boolean liquidGlass() {
        return isEnabled() && liquidGlass.getValue();
    }

    /**
     * Each accessor builds a fresh Palette. Under Ocean, two calls at different moments can return
     * different accent values.
     */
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

    public class_2960 font() {
        // A disabled module or an off toggle gives null, the same result as choosing "Minecraft".
        if (!isEnabled() || !fontSwitcher.getValue()) {
            return null;
        }
        return switch (font.getValue()) {
            case "Minecraft Ten" -> class_2960.method_60655("telmevex", "minecraft_ten");
            case "Galdern" -> class_2960.method_60655("telmevex", "galdern");
            case "Bouldy" -> class_2960.method_60655("telmevex", "bouldy");
            case "Jinada" -> class_2960.method_60655("telmevex", "jinada");
            default -> null;
        };
    }

    private Palette palette() {
        // While the module is disabled, the theme setting is ignored and the same colors as the
        // final fallback are used.
        if (!isEnabled()) {
            return new Palette(0xFF4C9DFF, 0xB8112141, 0xD0203D68, 0xA8173157, 0xC8234A78);
        }
        if (theme.is("Ocean")) {
            return new Palette(animatedOceanAccent(), 0xB8112141, 0xD0203D68, 0xA8173157, 0xC8234A78);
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
        if (theme.is("Custom")) {
            // Only the low 24 RGB bits are kept. The accent is forced fully opaque and the panel
            // takes alpha 0xED, so Color(12, 20, 38) becomes 0xED0C1426.
            int accent = 0xFF000000 | (customAccent.getValue().getRGB() & 0x00FFFFFF);
            int panel = 0xED000000 | (customPanel.getValue().getRGB() & 0x00FFFFFF);
            // Example with panel 0xED0C1426: shade at 1.22 gives 15, 24, 46, so the header is
            // 0xFF0F182E; the derived shades are fully opaque even though the panel is not.
            return new Palette(accent, panel, shade(panel, 1.22F), shade(panel, 1.1F), shade(panel, 1.38F));
        }
        // Reached by the "TelmeVex" theme and by any unmatched value.
        return new Palette(0xFF4C9DFF, 0xB8112141, 0xD0203D68, 0xA8173157, 0xC8234A78);
    }

    // Blends between two blue shades following a slow sine wave over time
    private static int animatedOceanAccent() {
        // Dividing nanoseconds by 1.5e9 gives a period of about 9.4 seconds, and the shift and
        // halving map sine's range of -1 to 1 onto 0 to 1.
        double wave = (Math.sin(System.nanoTime() / 1_500_000_000.0) + 1.0) * 0.5;
        int start = 0xFF3D8DFF;
        int end = 0xFF62C7FF;
        // Each channel is interpolated linearly and truncated. At wave 0.5, red is 61 + (98 - 61)
        // * 0.5 = 79.5, which becomes 79.
        int r = (int) (((start >> 16) & 0xFF) + (((end >> 16) & 0xFF) - ((start >> 16) & 0xFF)) * wave);
        int g = (int) (((start >> 8) & 0xFF) + (((end >> 8) & 0xFF) - ((start >> 8) & 0xFF)) * wave);
        int b = (int) ((start & 0xFF) + ((end & 0xFF) - (start & 0xFF)) * wave);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static int shade(int color, float factor) {
        // Each channel is multiplied, rounded and capped at 255, so 200 * 1.38 = 276 becomes 255.
        // The source alpha is dropped and replaced with 0xFF.
        int red = Math.min(255, Math.round(((color >> 16) & 0xFF) * factor));
        int green = Math.min(255, Math.round(((color >> 8) & 0xFF) * factor));
        int blue = Math.min(255, Math.round((color & 0xFF) * factor));
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }

    private record Palette(int accent, int panel, int header, int row, int rowHover) {
    }
}
