/*
 * A client-category module, enabled by default, that exposes one font choice. The font method
 * turns the chosen mode name into a resource identifier in the telmevex namespace. The default
 * Minecraft mode gives null.
 */
package dev.telmevex.client.client;

import com.telmevex.module.Category;
import com.telmevex.setting.ModeSetting;

import net.minecraft.class_2960;

public final class FontSwitcher extends com.telmevex.module.Module {
    /**
     * The first "Minecraft" is the default value and the rest are the selectable options.
     */
    public final ModeSetting font = new ModeSetting("Font", "Minecraft", "Minecraft", "Minecraft Ten", "Galdern", "Bouldy", "Jinada", "Mindeka", "Higular");

    FontSwitcher() {
        super("Font Switcher", Category.CLIENT);
        addSetting(font);
        setDescription("Changes the font used by the ClickGUI and HUD");
        setEnabled(true);
    }

    /**
     * Matches the exact option text; "Minecraft", and any value not listed, falls to the default
     * branch and returns null.
     */
    public class_2960 font() {
        return switch (font.getValue()) {
            case "Minecraft Ten" -> class_2960.method_60655("telmevex", "minecraft_ten");
            case "Galdern" -> class_2960.method_60655("telmevex", "galdern");
            case "Bouldy" -> class_2960.method_60655("telmevex", "bouldy");
            case "Jinada" -> class_2960.method_60655("telmevex", "jinada");
            case "Mindeka" -> class_2960.method_60655("telmevex", "mindeka");
            case "Higular" -> class_2960.method_60655("telmevex", "higular");
            default -> null;
        };
    }
}
