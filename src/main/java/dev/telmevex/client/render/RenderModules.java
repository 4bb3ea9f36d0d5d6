/*
 * Holds one shared instance of each render module and passes the tick, world-change and per-frame
 * render calls on to them. tick and worldChanged hand the full MODULES list to ModuleRunner.
 * render calls, in a fixed order, only the modules that have a render method, each inside
 * ModuleRunner.run under the label "render". Nothing is drawn while a ClickGuiScreen or
 * ModuleSettingsScreen is open.
 */
package dev.telmevex.client.render;

import com.telmevex.module.Module;

import dev.telmevex.client.gui.ClickGuiScreen;
import dev.telmevex.client.gui.ModuleSettingsScreen;
import dev.telmevex.client.module.ModuleRunner;

import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_310;

public final class RenderModules {
    private RenderModules() {
    }

    public static final Freecam FREECAM = new Freecam();
    public static final PlayerEsp PLAYER_ESP = new PlayerEsp();
    public static final StorageEsp STORAGE_ESP = new StorageEsp();
    public static final BlockEsp BLOCK_ESP = new BlockEsp();
    public static final HoleEsp HOLE_ESP = new HoleEsp();
    public static final BedrockEspModule BEDROCK_ESP = new BedrockEspModule();
    public static final SusEsp SUS_ESP = new SusEsp();
    public static final MobEsp MOB_ESP = new MobEsp();
    public static final FullBright FULL_BRIGHT = new FullBright();
    public static final AmethystEspModule AMETHYST_ESP = new AmethystEspModule();
    public static final LightFinderModule LIGHT_FINDER = new LightFinderModule();
    public static final NameTags NAME_TAGS = new NameTags();
    /**
     * FREECAM and FULL_BRIGHT are in this list but are never called by render, so they only take
     * part in tick and worldChanged.
     */
    public static final List<Module> MODULES = List.of(
            FREECAM, PLAYER_ESP, STORAGE_ESP, BLOCK_ESP, HOLE_ESP, BEDROCK_ESP, SUS_ESP, MOB_ESP, FULL_BRIGHT,
            AMETHYST_ESP, LIGHT_FINDER, NAME_TAGS);

    public static void tick() {
        ModuleRunner.tick(MODULES, true);
    }

    public static void worldChanged() {
        ModuleRunner.worldChanged(MODULES);
    }

    public static void render(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1755 instanceof ClickGuiScreen || client.field_1755 instanceof ModuleSettingsScreen) {
            return;
        }
        // The order of these calls sets the order in which draws are submitted each frame.
        render(PLAYER_ESP, context, PLAYER_ESP::render);
        render(STORAGE_ESP, context, STORAGE_ESP::render);
        render(BLOCK_ESP, context, BLOCK_ESP::render);
        render(HOLE_ESP, context, HOLE_ESP::render);
        render(BEDROCK_ESP, context, BEDROCK_ESP::render);
        render(SUS_ESP, context, SUS_ESP::render);
        render(MOB_ESP, context, MOB_ESP::render);
        render(AMETHYST_ESP, context, AMETHYST_ESP::render);
        render(LIGHT_FINDER, context, LIGHT_FINDER::render);
        render(NAME_TAGS, context, NAME_TAGS::render);
    }

    private static void render(Module module, WorldRenderContext context, Consumer<WorldRenderContext> renderer) {
        // Disabled modules are skipped here; MobEsp and PlayerEsp also check isEnabled again
        // inside their own render methods.
        if (module.isEnabled()) {
            // Each draw goes through ModuleRunner.run with the module and the label "render"
            // rather than being called directly.
            ModuleRunner.run(module, "render", () -> renderer.accept(context));
        }
    }
}
