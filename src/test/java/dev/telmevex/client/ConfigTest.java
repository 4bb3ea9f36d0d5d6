package dev.telmevex.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.telmevex.client.client.ClientModules;
import dev.telmevex.client.config.ConfigManager;
import dev.telmevex.client.render.RenderModules;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.standin.StandIn;
import net.minecraft.class_490;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ConfigTest extends ModTest {
    @Test
    void roundTripRestoresSettingsEnabledStateAndPanels() {
        RenderModules.HOLE_ESP.setEnabled(true);
        RenderModules.HOLE_ESP.range.setValue(99);
        ConfigManager.setClickGuiPosition("COMBAT", 40, 70);
        assertTrue(ConfigManager.save("round trip"));
        RenderModules.HOLE_ESP.setEnabled(false);
        RenderModules.HOLE_ESP.range.setValue(64);
        ConfigManager.setClickGuiPosition("COMBAT", 1, 1);
        assertTrue(ConfigManager.list().contains("round_trip"));
        assertTrue(ConfigManager.load("round trip"));
        assertTrue(RenderModules.HOLE_ESP.isEnabled());
        assertEquals(99, RenderModules.HOLE_ESP.range.getValue());
        assertArrayEquals(new int[]{40, 70}, ConfigManager.clickGuiPosition("COMBAT"));
        RenderModules.HOLE_ESP.range.setValue(64);
    }

    @Test
    void legacyKeyLoadsAndMissingFileKeepsDefaults() throws Exception {
        var telmevexPlus = ClientModules.TELMEVEX_PLUS;
        Files.createDirectories(FabricLoader.getInstance().getConfigDir().resolve("telmevex"));
        Files.writeString(FabricLoader.getInstance().getConfigDir().resolve("telmevex/legacy.json"),
                "{\"modules\":{\"Theme Changer\":{\"enabled\":true,\"settings\":{\"Theme\":\"Gold\"}},"
                        + "\"nova-hole-esp\":{\"enabled\":true}}}");
        assertTrue(ConfigManager.load("legacy"));
        assertEquals("Gold", telmevexPlus.theme.getValue());
        assertFalse(RenderModules.HOLE_ESP.isEnabled());
        telmevexPlus.theme.setValue("Ocean");
        assertFalse(ConfigManager.load("missing"));
        assertEquals("Ocean", telmevexPlus.theme.getValue());
    }

    @Test
    void keyBindTogglesOnRealKeyOnlyWithoutScreen() throws Exception {
        var blockEsp = RenderModules.BLOCK_ESP;
        blockEsp.keybind.setValue(GLFW.GLFW_KEY_K);
        try {
            StartTest.xdotool("keydown", "k");
            waitFor(GLFW.GLFW_PRESS);
            mc.tick();
            assertTrue(blockEsp.isEnabled());
            StartTest.xdotool("keyup", "k");
            waitFor(GLFW.GLFW_RELEASE);
            mc.tick();
            mc.method_1507(new class_490(player));
            StartTest.xdotool("keydown", "k");
            waitFor(GLFW.GLFW_PRESS);
            StandIn.run(1);
            assertTrue(blockEsp.isEnabled());
        } finally {
            StartTest.xdotool("keyup", "k");
            waitFor(GLFW.GLFW_RELEASE);
            blockEsp.keybind.setValue(-1);
        }
    }

    private void waitFor(int state) throws InterruptedException {
        long window = mc.method_22683().method_4490(), deadline = System.currentTimeMillis() + 2000;
        while (GLFW.glfwGetKey(window, GLFW.GLFW_KEY_K) != state && System.currentTimeMillis() < deadline) {
            GLFW.glfwPollEvents();
            Thread.sleep(1);
        }
        assertEquals(state, GLFW.glfwGetKey(window, GLFW.GLFW_KEY_K));
    }
}
