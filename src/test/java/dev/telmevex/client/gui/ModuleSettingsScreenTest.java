/*
 * Tests ModuleSettingsScreen on top of a ClickGuiScreen parent using synthetic input at fixed
 * layout positions. The screen edits booleans, modes, sliders, colours, keybinds, text and block
 * filters, and the tests check how it leaves and saves. open() snapshots every setting of each
 * module it opens, and restore() writes those values back after each test, so edits do not leak
 * between tests.
 */
package dev.telmevex.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import dev.telmevex.client.ModTest;
import dev.telmevex.client.donut.ChunkFinderModule;
import dev.telmevex.client.donut.DonutModules;
import dev.telmevex.client.misc.MiscModules;
import dev.telmevex.client.render.RenderModules;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ModuleSettingsScreenTest extends ModTest {
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("telmevex/default.json");
    /**
     * putIfAbsent keeps the first value seen, so reopening a module mid-test does not overwrite
     * the pre-test snapshot.
     */
    private final Map<Setting<Object>, Object> saved = new HashMap<>();
    private ChunkFinderModule finder;
    private class_437 parent;
    private int x;

    @SuppressWarnings("unchecked")
    private void open(Module module) {
        module.getSettings().forEach(s -> saved.putIfAbsent((Setting<Object>) s, s.getValue()));
        parent = new ClickGuiScreen(class_2561.method_43470("Nimbus Client"));
        mc.method_1507(parent);
        mc.method_1507(new ModuleSettingsScreen(parent, module));
        // Left edge of the 286 px wide panel centred on the screen; every click offset below is
        // relative to it.
        x = (mc.field_1755.field_22789 - 286) / 2;
    }

    @BeforeEach
    void init() {
        finder = DonutModules.CHUNK_FINDER;
    }

    @AfterEach
    void restore() {
        saved.forEach(Setting::setValue);
    }

    private void click(int row, int button) {
        // Row centre is 24 + 48 + row * 30 + 13; for row 3 that is 24 + 48 + 90 + 13 = 175, the
        // same value as row3 below.
        mc.click(x + 100, 24 + 48 + row * 30 + 13, button);
    }

    private static float[] hsb(Color c) {
        return Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
    }

    @Test
    void mouseEditsBooleanModeSliderAndColour() {
        open(finder);
        // Row 4 is chatNotify; one left click turns it off.
        click(4, 0);
        assertFalse(finder.chatNotify.getValue());
        click(9, 0);
        assertEquals("Sides", finder.shapeMode.getValue());
        // A left click on the mode row moved to "Sides", and two right clicks from there land on
        // "Lines".
        click(9, 1);
        click(9, 1);
        assertEquals("Lines", finder.shapeMode.getValue());
        int row3 = 24 + 48 + 90 + 13;
        // Pressing at x + 181 sets the minimum of 1, and dragging past the track end clamps to 16.
        // After the release at x + 222 gives 9, a further drag no longer moves the slider.
        mc.press(x + 181, row3, 0);
        assertEquals(1, finder.chunksPerTick.getValue());
        mc.drag(x + 300, row3);
        assertEquals(16, finder.chunksPerTick.getValue());
        mc.drag(x + 222, row3);
        mc.release(x + 222, row3, 0);
        mc.drag(x + 181, row3);
        assertEquals(9, finder.chunksPerTick.getValue());
        click(7, 0);
        // Origin of the colour picker that the click on row 7 opened; the clicks below are offsets
        // from it.
        int px = x + 116, py = 68;
        mc.click(px + 70, py + 68, 0);
        float[] c = hsb(finder.sideColor.getValue());
        assertEquals(1 / 3f, c[0], 0.01);
        assertEquals(0.5f, c[1], 0.01);
        assertEquals(0.5f, c[2], 0.01);
        // A vertical drag at px + 144 from py + 28 to py + 48 moves the hue from 1/3 to 0.25 and
        // leaves saturation near 0.5.
        mc.press(px + 144, py + 28, 0);
        mc.drag(px + 144, py + 48);
        mc.release(px + 144, py + 48, 0);
        c = hsb(finder.sideColor.getValue());
        assertEquals(0.25f, c[0], 0.01);
        assertEquals(0.5f, c[1], 0.02);
        // This click must not reach the slider row beneath, so chunksPerTick stays 9.
        mc.click(px + 150, py + 115, 0);
        assertEquals(9, finder.chunksPerTick.getValue());
        mc.renderFrame();
        assertTrue(mc.drawContext.texts.stream().anyMatch(t -> t.text().equals("Color picker")));
        assertTrue(mc.drawContext.texts.stream().anyMatch(t -> t.text().equals("‹ Lines ›")));
        open(RenderModules.STORAGE_ESP);
        // 445 = 24 + 48 + 12 * 30 + 13, the centre of row 12, where the hoppers toggle sits.
        mc.click(x + 100, 445, 0);
        assertFalse(RenderModules.STORAGE_ESP.hoppers.getValue());
    }

    @Test
    void keyBindCaptureAndClearAndTextTyping() {
        open(finder);
        click(0, 0);
        // While waiting for a key, a middle mouse click (button 2) is stored as -4.
        mc.click(10, 10, 2);
        assertEquals(-4, finder.keybind.getValue());
        // A right click on the keybind row clears it to -1.
        click(0, 1);
        assertEquals(-1, finder.keybind.getValue());
        click(0, 0);
        mc.pressKey(GLFW.GLFW_KEY_K);
        assertEquals(GLFW.GLFW_KEY_K, finder.keybind.getValue());
        click(0, 0);
        mc.pressKey(GLFW.GLFW_KEY_BACKSPACE);
        assertEquals(-1, finder.keybind.getValue());
        Setting<String> name = MiscModules.NAME_PROTECT.fakeName;
        open(MiscModules.NAME_PROTECT);
        // Typing "Xy" then backspace gives "PlayerX". Enter ends editing, so the later "z" is not
        // added.
        click(0, 0);
        mc.type("Xy");
        mc.pressKey(GLFW.GLFW_KEY_BACKSPACE);
        mc.pressKey(GLFW.GLFW_KEY_ENTER);
        mc.type("z");
        assertEquals("PlayerX", name.getValue());
    }

    @Test
    void backEscapeAndRightShiftLeaveAndSave() throws Exception {
        open(finder);
        // The back control at (x + 20, 44) returns to the parent screen.
        mc.click(x + 20, 44, 0);
        assertSame(parent, mc.field_1755);
        open(finder);
        // Starts keybind capture. Escape then leaves the keybind at -1 and returns to the parent,
        // and the deleted config file is written again.
        click(0, 0);
        Files.deleteIfExists(CONFIG);
        mc.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertSame(parent, mc.field_1755);
        assertEquals(-1, finder.keybind.getValue());
        assertTrue(Files.exists(CONFIG));
        open(finder);
        Files.delete(CONFIG);
        // Right shift closes every screen, not just the settings screen, and also saves the
        // config.
        mc.pressKey(GLFW.GLFW_KEY_RIGHT_SHIFT);
        assertNull(mc.field_1755);
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    void blockFilterSearchToggleCancelSaveAndReset() {
        var filter = RenderModules.BLOCK_ESP.itemFilter;
        // Repeats the same filter edit and ends it with each of the three buttons. Only SAVE
        // leaves the block excluded, and only RESET stays on the filter screen.
        for (String button : new String[]{"CANCEL", "SAVE", "RESET"}) {
            open(RenderModules.BLOCK_ESP);
            click(1, 0);
            assertTrue(mc.field_1755 instanceof BlockFilterScreen);
            // Left edge of the 390 px wide filter panel.
            int bx = (mc.field_1755.field_22789 - 390) / 2;
            mc.renderFrame();
            assertEquals(filter.choices().size(), mc.drawContext.items.size());
            mc.click(bx + 30, 58, 0);
            mc.type("ore");
            mc.renderFrame();
            assertEquals(1, mc.drawContext.items.size());
            mc.click(bx + 38, 98, 0);
            // Button centres are bx + 10 + 58 + 126 * k, with k = 0 for RESET, 1 for CANCEL and 2
            // for SAVE.
            int buttonX = bx + 10 + 116 / 2 + 126 * (button.equals("RESET") ? 0 : button.equals("CANCEL") ? 1 : 2);
            mc.click(buttonX, 385, 0);
            assertEquals(button.equals("SAVE"), !filter.includes(class_2246.field_10442), button);
            assertEquals(button.equals("RESET") ? BlockFilterScreen.class : ModuleSettingsScreen.class, mc.field_1755.getClass());
        }
        // After CANCEL, SAVE and then RESET, four blocks remain selected.
        assertEquals(4, filter.selected().size());
        open(RenderModules.STORAGE_ESP);
        click(1, 0);
        // Resizes to 854x200 and scrolls before typing, to check that the search box stays at the
        // same spot in a short window.
        mc.field_1755.method_25423(mc, 854, 200);
        mc.scroll(400, 100, -2);
        mc.click((854 - 390) / 2 + 30, 58, 0);
        mc.type("chest");
        mc.renderFrame();
        assertEquals(3, mc.drawContext.items.size());
    }
}
