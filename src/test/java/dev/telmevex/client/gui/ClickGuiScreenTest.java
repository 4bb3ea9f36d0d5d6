/*
 * Exercises the click GUI by sending synthetic clicks, drags, wheel scrolls, typing and key
 * presses to the open screen. Coordinates come from the COMBAT panel position stored in
 * ConfigManager plus fixed layout constants. The tests then check module enable state, the text
 * rendered in a frame, and the JSON config written on close.
 */
package dev.telmevex.client.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import dev.telmevex.client.ModTest;
import dev.telmevex.client.combat.CombatModules;
import dev.telmevex.client.config.ConfigManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClickGuiScreenTest extends ModTest {
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("telmevex/default.json");
    /**
     * Header and row heights that rowY uses to turn a row index into a screen y.
     */
    private static final int HEADER_H = 22, ROW_H = 19;
    private int[] combat;

    private void open() {
        mc.method_1507(new ClickGuiScreen(class_2561.method_43470("Nimbus Client")));
        combat = ConfigManager.clickGuiPosition("COMBAT");
    }

    /**
     * Panel top + 22 header + 4 padding + row * 19 - scroll + 7 to land inside the row. For
     * example, panel y 200, row 1 and scroll 19 give 200 + 22 + 4 + 19 - 19 + 7 = 233.
     */
    private int rowY(int row, int scroll) {
        return combat[1] + HEADER_H + 4 + row * ROW_H - scroll + 7;
    }

    private String drawn() {
        mc.renderFrame();
        // Wraps every drawn string in newlines, so a check such as contains("\nCombat\n") only
        // matches a whole text entry.
        return mc.drawContext.texts.stream().map(t -> t.text()).collect(Collectors.joining("\n", "\n", "\n"));
    }

    @Test
    void leftClickTogglesAndRightClickOpensSettings() {
        open();
        String drawn = drawn();
        assertTrue(drawn.contains("\nCombat\n") && drawn.contains("\nAim Assist\n") && drawn.contains("\nSus Chunk\n"), drawn);
        mc.click(combat[0] + 20, rowY(0, 0), 0);
        assertTrue(CombatModules.MODULES.get(0).isEnabled());
        // A right click leaves the row's module disabled and instead opens that module's settings
        // screen.
        mc.click(combat[0] + 20, rowY(1, 0), 1);
        assertFalse(CombatModules.MODULES.get(1).isEnabled());
        assertEquals("Anchor Macro Settings", mc.field_1755.method_25440().getString());
    }

    @Test
    void panelDragIsSavedAndWheelScrollsRows() throws Exception {
        open();
        // Pressing 5 px below the panel top grabs the header. Dragging to y 205 keeps that 5 px
        // offset, so the saved y is 200.
        mc.press(combat[0] + 30, combat[1] + 5, 0);
        mc.drag(combat[0] + 30, 205);
        mc.release(combat[0] + 30, 205, 0);
        assertArrayEquals(new int[]{combat[0], 200}, ConfigManager.clickGuiPosition("COMBAT"));
        combat[1] = 200;
        // One wheel notch shifts the rows up by one ROW_H. After it, the y that row 0 had
        // unscrolled hits row 1 instead, which is what the assertions check.
        mc.scroll(combat[0] + 30, 300, -1);
        mc.click(combat[0] + 20, rowY(1, ROW_H), 0);
        assertTrue(CombatModules.MODULES.get(1).isEnabled());
        assertFalse(CombatModules.MODULES.get(0).isEnabled());
        // Deleting the file first means its presence after Escape proves that closing the screen
        // wrote it.
        Files.deleteIfExists(CONFIG);
        mc.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertNull(mc.field_1755);
        assertEquals(200, JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject()
                .getAsJsonObject("clickGui").getAsJsonObject("COMBAT").get("y").getAsInt());
    }

    @Test
    void searchFiltersByNameAndDescription() {
        open();
        // A click near the top right at y 12 focuses the search box before typing.
        mc.click(mc.field_1755.field_22789 - 100, 12, 0);
        mc.type("heat map");
        String drawn = drawn();
        assertTrue(drawn.contains("\nSus Chunk\n"), drawn);
        assertFalse(drawn.contains("\nChunk Finder\n") || drawn.contains("\nAim Assist\n"), drawn);
    }
}
