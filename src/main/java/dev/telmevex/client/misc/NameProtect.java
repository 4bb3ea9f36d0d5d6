/*
 * Rewrites text by replacing every exact occurrence of the account name from method_1676() with
 * the Fake Name setting. It falls back to "Player" when that setting is null or blank.
 */
package dev.telmevex.client.misc;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import net.minecraft.class_310;

public final class NameProtect extends Module {
    public final Setting<String> fakeName = new Setting<>("Fake Name", "Player");

    public NameProtect() {
        super("Name Protect", Category.CLIENT);
        addSetting(fakeName);
        setDescription("Replaces your account name in visible client text");
    }

    public String replace(String value) {
        class_310 mc = class_310.method_1551();
        // The input comes back unchanged when disabled, when method_1548() is null, or when value
        // is null. String.replace is literal and case-sensitive.
        if (!isEnabled() || mc.method_1548() == null || value == null) {
            return value;
        }
        String replacement = fakeName.getValue() == null || fakeName.getValue().isBlank() ? "Player" : fakeName.getValue();
        return value.replace(mc.method_1548().method_1676(), replacement);
    }
}
