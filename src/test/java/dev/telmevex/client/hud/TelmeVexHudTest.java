package dev.telmevex.client.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.telmevex.setting.Setting;

import dev.telmevex.client.ModTest;
import dev.telmevex.client.gui.HudEditorScreen;
import dev.telmevex.client.gui.ModuleSettingsScreen;
import dev.telmevex.client.hud.TelmeVexHud.Element;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.standin.StandIn;
import net.minecraft.class_2761;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class TelmeVexHudTest extends ModTest {
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("telmevex/default.json");

    private class_332.Text text(String start) {
        return mc.drawContext.texts.stream().filter(t -> t.text().startsWith(start)).findFirst().orElse(null);
    }

    @Test
    void drawsVisibleElementsAndMeasuresTpsFromWorldTimePackets() throws Exception {
        @SuppressWarnings("unchecked")
        Setting<Boolean> fps = (Setting<Boolean>) TelmeVexHud.HUD.getSettings().stream().filter(s -> s.getName().equals("FPS")).findFirst().get();
        fps.setValue(false);
        try {
            StandIn.run(1);
            for (String s : new String[]{"Nimbus", "XYZ: 0, 64, 0", "TPS: 20.0", "HUD"}) assertTrue(text(s) != null, s);
            assertTrue(text("TelmeVex+").y() < text("HUD").y());
            assertEquals(null, text("FPS"));
        } finally {
            fps.setValue(true);
        }
        mc.method_1562().receive(new class_2761(0, 0, true));
        Thread.sleep(2000);
        mc.method_1562().receive(new class_2761(40, 0, true));
        StandIn.run(1);
        double tps = Double.parseDouble(text("TPS").text().substring(5));
        assertTrue(tps >= 8 && tps <= 10, "" + tps);
        assertTrue(text("FPS: ") != null);
        mc.method_1562().receive(new class_2761(60, 0, true));
        StandIn.run(1);
        assertEquals("TPS: 20.0", text("TPS").text());
    }

    @Test
    void editLayoutDragsElementAndEscapeSavesIt() throws Exception {
        ModuleSettingsScreen settings = new ModuleSettingsScreen(null, TelmeVexHud.HUD);
        mc.method_1507(settings);
        mc.click((settings.field_22789 + 286) / 2 - 50, 44, 0);
        assertTrue(mc.field_1755 instanceof HudEditorScreen);
        mc.renderFrame();
        assertTrue(text("Drag HUD elements") != null);
        int[] b = TelmeVexHud.HUD.bounds(Element.WATERMARK);
        try {
            mc.press(b[0] + 2, b[1] + 2, 0);
            mc.drag(b[0] + 52, b[1] + 102);
            mc.release(b[0] + 52, b[1] + 102, 0);
            assertEquals(b[0] + 50, TelmeVexHud.HUD.bounds(Element.WATERMARK)[0]);
            Files.deleteIfExists(CONFIG);
            mc.pressKey(GLFW.GLFW_KEY_ESCAPE);
            assertSame(settings, mc.field_1755);
            var saved = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject().getAsJsonObject("modules")
                    .getAsJsonObject("hud").getAsJsonObject("settings");
            assertEquals(b[1] + 100, saved.get("Watermark Y").getAsInt());
        } finally {
            TelmeVexHud.HUD.setPosition(Element.WATERMARK, b[0], b[1]);
        }
    }
}
