package dev.telmevex.client.gui;

import com.telmevex.module.Module;

public final class ModuleEntry {
    private final String name;
    private final String description;
    private final Category category;
    private boolean enabled;
    private final Module module;

    public ModuleEntry(String name, String description, Category category) {
        this.name = name;
        this.description = description;
        this.category = category;
        this.module = null;
    }

    public ModuleEntry(Module module) {
        this.name = module.getDisplayName();
        this.description = module.getDescription().isBlank() ? "TelmeVex combat module" : module.getDescription();
        this.category = Category.fromModule(module.getCategory());
        this.module = module;
    }

    public ModuleEntry(Module module, Category category) {
        this.name = module.getDisplayName();
        this.description = module.getDescription();
        this.category = category;
        this.module = module;
    }

    public String name() {
        return name;
    }

    public String description() {
        return description;
    }

    public Category category() {
        return category;
    }

    public boolean enabled() {
        return module == null ? enabled : module.isEnabled();
    }

    public void toggle() {
        if (module == null) {
            enabled = !enabled;
        } else {
            module.toggle();
        }
    }

    public Module module() {
        return module;
    }
}
