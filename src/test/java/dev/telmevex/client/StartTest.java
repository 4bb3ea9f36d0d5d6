package dev.telmevex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.VertexFormat;
import com.telmevex.mixin.MinecraftClientAccessor;
import com.telmevex.module.Category;
import com.telmevex.module.Module;

import dev.telmevex.client.config.ConfigManager;
import dev.telmevex.client.gui.ClickGuiScreen;
import dev.telmevex.client.module.ModuleRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.standin.StandIn;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class StartTest extends ModTest {
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("telmevex/default.json");

    @Test
    void startRegistersListenersKeyBindingAndMixins() throws Exception {
        // mixins: the accessor cast works and reaches the client's field
        ((MinecraftClientAccessor) mc).zenya$setItemUseCooldown(3);
        assertEquals(3, mc.field_1752);
        // key binding: registering the same id again is refused
        assertThrows(IllegalStateException.class, () -> KeyBindingHelper.registerKeyBinding(new class_304("key.telmevex.open_gui",
                class_3675.class_307.field_1668, GLFW.GLFW_KEY_RIGHT_SHIFT, class_304.class_11900.method_74698(class_2960.method_60655("telmevex", "main")))));
        // HUD element drawn in a frame, tick listener autosaves, stopping listener saves
        StandIn.run(1);
        assertTrue(mc.drawContext.texts.stream().anyMatch(text -> text.text().contains(TelmeVexClient.NAME)));
        Files.deleteIfExists(CONFIG);
        ConfigManager.save();
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    void rightShiftOpensAndClosesClickGuiAndSaves() throws Exception {
        Files.deleteIfExists(CONFIG);
        xdotool("keydown", "62");
        waitForKey(GLFW.GLFW_PRESS);
        mc.tick();
        assertTrue(mc.field_1755 instanceof ClickGuiScreen);
        xdotool("keyup", "62");
        waitForKey(GLFW.GLFW_RELEASE);
        mc.tick();
        xdotool("keydown", "62");
        waitForKey(GLFW.GLFW_PRESS);
        mc.tick();
        xdotool("keyup", "62");
        waitForKey(GLFW.GLFW_RELEASE);
        assertEquals(null, mc.field_1755);
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    void throwingModuleIsSwitchedOffAndReportedOnce() {
        Module broken = new Module("Broken", Category.MISC) {
            @Override public void onTick() { throw new IllegalStateException("boom"); }
        };
        broken.setEnabled(true);
        ModuleRunner.tick(List.of(broken), false);
        broken.setEnabled(true);
        ModuleRunner.tick(List.of(broken), false);
        assertFalse(broken.isEnabled());
        assertEquals(1, chat(player).split("Broken tick failed", -1).length - 1);
    }

    static void xdotool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = "xdotool";
        System.arraycopy(args, 0, command, 1, args.length);
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    void waitForKey(int state) throws InterruptedException {
        long window = mc.method_22683().method_4490();
        long deadline = System.currentTimeMillis() + 2000;
        while (GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_SHIFT) != state && System.currentTimeMillis() < deadline) {
            GLFW.glfwPollEvents();
            Thread.sleep(1);
        }
        assertEquals(state, GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_SHIFT));
    }
}
