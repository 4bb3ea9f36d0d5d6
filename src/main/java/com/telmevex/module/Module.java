package com.telmevex.module;

import com.telmevex.setting.Setting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_2596;
import net.minecraft.class_310;

public abstract class Module {
    private static final List<Module> REGISTERED = new ArrayList<>();

    protected final class_310 mc = class_310.method_1551();
    private final String name;
    private final Category category;
    private final List<String> legacyConfigNames;
    private final List<Setting<?>> settings = new ArrayList<>();
    private String description = "";
    private boolean enabled;

    protected Module(String name, Category category, String... legacyConfigNames) {
        this.name = name;
        this.category = category;
        this.legacyConfigNames = List.of(legacyConfigNames);
        REGISTERED.add(this);
    }

    public static List<Module> registeredModules() {
        return Collections.unmodifiableList(REGISTERED);
    }

    public String getName() { return name; }
    public String getDisplayName() { return name; }
    public String getDescription() { return description; }
    protected void setDescription(String description) { this.description = description; }
    public Category getCategory() { return category; }
    public List<String> getLegacyConfigNames() { return legacyConfigNames; }
    public List<Setting<?>> getSettings() { return settings; }

    /** The name in lower case, each run of other characters one '-', none at either end ("chunk-finder"). */
    public String getConfigId() {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-+|-+$", "");
    }

    protected void addSetting(Setting<?> setting) { settings.add(setting); }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public void toggle() { setEnabled(!enabled); }

    public void onEnable() {}
    public void onDisable() {}
    public void onTick() {}
    public void onWorldChange() {}
    public void onPacketReceive(class_2596<?> packet) {}
    /** Returns true to cancel the packet. */
    public boolean onPacketSend(class_2596<?> packet) { return false; }
}
