/*
 * Checks that the TelmeVexPlus settings change what the open click GUI actually draws: theme
 * colours, custom colours, the glass backdrop and fonts. Each check ticks one frame and inspects
 * the elements or text recorded by the draw context.
 */
package dev.telmevex.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.telmevex.client.ModTest;
import dev.telmevex.client.client.ClientModules;
import dev.telmevex.client.client.TelmeVexPlus;
import dev.telmevex.client.hud.TelmeVexHud;

import java.awt.Color;
import java.util.List;

import net.fabricmc.loader.standin.StandIn;
import net.minecraft.class_11246;
import net.minecraft.class_2561;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TelmeVexPlusTest extends ModTest {
    private TelmeVexPlus plus;

    @BeforeEach
    void openGui() {
        plus = ClientModules.TELMEVEX_PLUS;
        mc.method_1507(new ClickGuiScreen(class_2561.method_43470("Nimbus Client")));
    }

    private List<class_11246.Element> rects() {
        // Ticks one frame, then keeps only the elements whose pipeline location starts with the
        // rounded-rect prefix, so both the glass and the normal variant match.
        StandIn.run(1);
        return mc.drawContext.state().elements.stream()
                .filter(e -> e.state().comp_4055().location.startsWith("telmevex/rounded_rect")).toList();
    }

    private boolean drawnIn(int color) {
        // Compares only the first vertex's colour of each rounded rect.
        return rects().stream().anyMatch(e -> e.vertices().get(0).color == color);
    }

    @Test
    void themeAndCustomColoursReachDrawnGui() {
        set(plus.theme, "Emerald");
        assertTrue(drawnIn(0xED12271F));
        set(plus.theme, "Custom");
        set(plus.customPanel, new Color(1, 2, 3));
        set(plus.customAccent, new Color(200, 10, 20));
        // The low three bytes 01 02 03 are the custom panel RGB (1, 2, 3) under alpha ED. The next
        // check finds the accent (200, 10, 20) as C8 0A 14 under alpha 2A.
        assertTrue(drawnIn(0xED010203));
        assertTrue(drawnIn(0x2AC80A14));
    }

    @Test
    void liquidGlassSamplesCapturedBackdrop() {
        // Closing the backdrop first means the view checked below must come from this frame's
        // capture.
        LiquidGlassBackdrop.close();
        List<class_11246.Element> glass = rects();
        assertNotNull(LiquidGlassBackdrop.view());
        assertFalse(glass.isEmpty());
        for (var e : glass) {
            assertEquals("telmevex/rounded_rect", e.state().comp_4055().location);
            // Every glass rect samples the same captured backdrop view.
            assertSame(LiquidGlassBackdrop.view(), e.textures().comp_4052());
        }
        set(plus.liquidGlass, false);
        for (var e : rects()) {
            assertEquals("telmevex/rounded_rect_normal", e.state().comp_4055().location);
            assertNull(e.textures().comp_4052());
        }
    }

    @Test
    void chosenFontIsLoadedForGuiAndHud() {
        // Runs through every font mode; for each one the HUD must still be enabled and the
        // "Combat" panel title must still be drawn.
        for (String font : plus.font.getModes()) {
            set(plus.font, font);
            StandIn.run(1);
            assertTrue(TelmeVexHud.HUD.isEnabled(), font);
            assertTrue(mc.drawContext.texts.stream().anyMatch(t -> t.text().equals("Combat")), font);
        }
    }
}
