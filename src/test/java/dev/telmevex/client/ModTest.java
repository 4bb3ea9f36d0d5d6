package dev.telmevex.client;

import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import dev.telmevex.client.config.ConfigManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.standin.StandIn;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Starts the mod once (through the launcher), joins a fresh world per test and switches modules other than HUD and TelmeVex+ off around each test. */
public abstract class ModTest {
    static {
        // Each test run starts the mod without a saved config, as a fresh install does
        try (var files = Files.walk(FabricLoader.getInstance().getConfigDir())) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(java.io.File::delete);
        } catch (IOException ignored) {
        }
    }

    protected class_310 mc;
    protected class_746 player;
    private final List<Runnable> restore = new ArrayList<>();

    /** Sets a setting for this test only; the old value comes back after it. */
    protected <T> void set(Setting<T> setting, T value) {
        T old = setting.getValue();
        restore.add(0, () -> setting.setValue(old));
        setting.setValue(value);
    }

    @BeforeEach
    void joinWorld() {
        mc = StandIn.client();
        leaveWorld();
        player = StandIn.join();
        StandIn.run(1);
    }

    @AfterEach
    void leaveWorld() {
        restore.forEach(Runnable::run);
        restore.clear();
        mc.method_1507(null);
        for (Module module : ConfigManager.modules())
            module.setEnabled(module.getName().equals("HUD") || module.getName().equals("TelmeVex+"));
    }

    protected static String chat(class_746 player) {
        StringBuilder text = new StringBuilder();
        player.messages.forEach(message -> text.append(message.getString()).append('\n'));
        return text.toString();
    }
}
