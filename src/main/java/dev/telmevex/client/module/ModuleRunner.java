package dev.telmevex.client.module;

import com.telmevex.module.Module;
import com.telmevex.setting.KeybindSetting;
import com.telmevex.setting.Setting;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ModuleRunner {
    private static final Logger LOGGER = LoggerFactory.getLogger("TelmeVex/Modules");
    private static final Set<String> REPORTED_ERRORS = new HashSet<>();

    private ModuleRunner() {
    }

    public static void tick(List<Module> modules, boolean processKeybinds) {
        if (processKeybinds) {
            pollKeybinds(modules);
        }
        for (Module module : modules) {
            if (module.isEnabled()) {
                run(module, "tick", module::onTick);
            }
        }
    }

    public static void worldChanged(List<Module> modules) {
        for (Module module : modules) {
            run(module, "world change", module::onWorldChange);
        }
    }

    public static void receive(List<Module> modules, class_2596<?> packet) {
        for (Module module : modules) {
            if (module.isEnabled()) {
                run(module, "packet receive", () -> module.onPacketReceive(packet));
            }
        }
    }

    public static boolean send(List<Module> modules, class_2596<?> packet) {
        for (Module module : modules) {
            if (!module.isEnabled()) {
                continue;
            }
            try {
                if (module.onPacketSend(packet)) {
                    return true;
                }
            } catch (Throwable error) {
                report(module, "packet send", error);
                disable(module);
            }
        }
        return false;
    }

    public static void run(Module module, String phase, Runnable action) {
        try {
            action.run();
        } catch (Throwable error) {
            report(module, phase, error);
            disable(module);
        }
    }

    private static void pollKeybinds(List<Module> modules) {
        class_310 client = class_310.method_1551();
        long windowHandle = client.method_22683().method_4490();
        boolean gameplayScreen = client.field_1755 == null;
        for (Module module : modules) {
            for (Setting<?> setting : module.getSettings()) {
                if (setting instanceof KeybindSetting keybind && keybind.poll(windowHandle, gameplayScreen)) {
                    module.toggle();
                }
            }
        }
    }

    private static void disable(Module module) {
        try {
            module.setEnabled(false);
        } catch (Throwable ignored) {
        }
    }

    private static void report(Module module, String phase, Throwable error) {
        String key = module.getName() + ':' + phase + ':' + error.getClass().getName();
        if (!REPORTED_ERRORS.add(key)) {
            return;
        }
        LOGGER.error("{} failed during {}", module.getName(), phase, error);
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470("§cTelmeVex: " + module.getDisplayName()
                    + ' ' + phase + " failed — check latest.log"), false);
        }
    }
}
