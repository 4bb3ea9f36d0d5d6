/*
 * Sets up the Fabric client side and routes the game's callbacks into the module groups. The saved
 * config is loaded first and saved again when the client stops. A HUD element, an
 * end-of-world-render hook and a chunk-load hook forward drawing and chunk data to the modules.
 * One end-of-tick handler does four jobs in order: it spots world changes, autosaves, toggles the
 * GUI on Right Shift, and ticks all modules unless one of this client's screens is open. The
 * fields carry state from one tick to the next.
 */
package dev.telmevex.client;

import dev.telmevex.client.client.ClientModules;
import dev.telmevex.client.combat.CombatModules;
import dev.telmevex.client.config.ConfigManager;
import dev.telmevex.client.donut.DonutModules;
import dev.telmevex.client.gui.BlockFilterScreen;
import dev.telmevex.client.gui.ClickGuiScreen;
import dev.telmevex.client.gui.ClientAppearance;
import dev.telmevex.client.gui.HudEditorScreen;
import dev.telmevex.client.gui.LiquidGlassBackdrop;
import dev.telmevex.client.gui.ModuleSettingsScreen;
import dev.telmevex.client.hud.TelmeVexHud;
import dev.telmevex.client.misc.MiscModules;
import dev.telmevex.client.render.RenderModules;
import dev.telmevex.client.visual.VisualModules;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_638;

import org.lwjgl.glfw.GLFW;

public final class TelmeVexClient implements ClientModInitializer {
    /**
     * Also builds the GUI title, so the screen reads "Nimbus Client".
     */
    public static final String NAME = "Nimbus";

    /**
     * Compared by reference each tick and starts as null, so joining a world, leaving one (back to
     * null) or swapping world objects each fire one round of worldChanged calls.
     */
    private class_638 lastWorld;
    /**
     * Right Shift state from the previous tick, used to find the press edge.
     */
    private boolean rightShiftWasDown;
    /**
     * Whether one of the four screens in isTelmeVexScreen was open on the previous tick.
     */
    private boolean telmevexGuiWasOpen;

    @Override
    public void onInitializeClient() {
        // Loaded during init, before any of the callbacks registered below can run, so their first
        // calls see the saved settings.
        ConfigManager.load();
        ClientLifecycleEvents.CLIENT_STOPPING
                .register(client -> ConfigManager.save());
        // Placed after the vanilla misc overlays, so this drawing layers on top of them.
        HudElementRegistry.attachElementAfter(
                VanillaHudElements.MISC_OVERLAYS,
                class_2960.method_60655("telmevex", "hud"),
                (context, tickCounter) -> {
                    // The HUD element runs before any screen draws and before the GUI reaches the framebuffer
                    if (ClientAppearance.liquidGlass()) LiquidGlassBackdrop.capture();
                    TelmeVexHud.render(context);
                    MiscModules.renderHud(context);
                }
        );
        WorldRenderEvents.END_MAIN.register(context -> {
            RenderModules.render(context);
            MiscModules.render(context);
            DonutModules.render(context);
        });
        // Only the chunk is passed on and the world argument is dropped.
        ClientChunkEvents.CHUNK_LOAD
                .register((world, chunk) -> DonutModules.chunkLoaded(chunk));
        // Registers a rebindable key with Right Shift as its default, filed under the
        // telmevex:main category. The toggle below reads the physical Right Shift key through
        // GLFW, not this binding.
        KeyBindingHelper.registerKeyBinding(new class_304(
                "key.telmevex.open_gui",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_SHIFT,
                class_304.class_11900.method_74698(class_2960.method_60655("telmevex", "main"))
        ));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Example: on joining, the world goes from null to a world, so all five groups reset
            // once; on later ticks with the same world nothing fires.
            if (client.field_1687 != lastWorld) {
                lastWorld = client.field_1687;
                CombatModules.worldChanged();
                RenderModules.worldChanged();
                MiscModules.worldChanged();
                DonutModules.worldChanged();
                ClientModules.worldChanged();
            }

            // Runs every tick, even while the GUI is open, because it comes before every return
            // below.
            ConfigManager.autosave();

            // Right shift is polled directly so it toggles the GUI on the press edge only
            boolean telmevexGuiOpen = isTelmeVexScreen(client.field_1755);
            // The screen's own Right Shift handler may have closed it when the key event arrived before this tick
            boolean closedByKey = telmevexGuiWasOpen && client.field_1755 == null;
            // Stored before any early return, so the next tick always compares against this tick's
            // screen.
            telmevexGuiWasOpen = telmevexGuiOpen;
            long window = client.method_22683().method_4490();
            boolean rightShiftDown = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;
            // True only on the first tick the key is held, so holding Right Shift across many
            // ticks toggles once.
            boolean rightShiftPressed = rightShiftDown && !rightShiftWasDown;
            rightShiftWasDown = rightShiftDown;

            // Settings are saved before closing, and the return skips module ticks for this tick.
            if (telmevexGuiOpen && rightShiftPressed) {
                ConfigManager.save();
                client.method_1507(null);
                return;
            }
            // Without closedByKey, a key event that had already closed the GUI would leave the
            // screen null with a fresh press edge, and the GUI would reopen at once. A press while
            // some other screen is open does nothing here.
            if (rightShiftPressed && client.field_1755 == null && !closedByKey) {
                client.method_1507(new ClickGuiScreen(class_2561.method_43470(NAME + " Client")));
                return;
            }
            // Modules do not tick at all while any of the client's own screens is showing.
            if (telmevexGuiOpen) {
                return;
            }

            CombatModules.tick();
            VisualModules.tick();
            RenderModules.tick();
            MiscModules.tick();
            DonutModules.tick();
            ClientModules.tick();
        });
    }

    /**
     * A null screen matches none of the four types and gives false.
     */
    private static boolean isTelmeVexScreen(class_437 screen) {
        return screen instanceof ClickGuiScreen
                || screen instanceof ModuleSettingsScreen
                || screen instanceof BlockFilterScreen
                || screen instanceof HudEditorScreen;
    }
}
