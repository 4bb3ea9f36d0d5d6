/*
 * Static registry holding one instance of each misc module. It also holds the fixed MODULES list
 * that tick and worldChanged hand to ModuleRunner. The HUD hook reaches only MAP and the
 * world-render hook only SCHEMATIC_BUILDER. Each is checked for being enabled and wrapped in
 * ModuleRunner.run with a label naming the phase.
 */
package dev.telmevex.client.misc;

import com.telmevex.module.Module;

import dev.telmevex.client.module.ModuleRunner;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_332;

public final class MiscModules {
    public static final FreeLook FREE_LOOK = new FreeLook();
    public static final Sprint SPRINT = new Sprint();
    public static final SwingSpeed SWING_SPEED = new SwingSpeed();
    public static final NameProtect NAME_PROTECT = new NameProtect();
    public static final AutoTool AUTO_TOOL = new AutoTool();
    public static final FastPlace FAST_PLACE = new FastPlace();
    public static final HomeSetter HOME_SETTER = new HomeSetter();
    public static final GambleRiggerModule GAMBLE_RIGGER = new GambleRiggerModule();
    public static final SchematicBuilderModule SCHEMATIC_BUILDER = new SchematicBuilderModule();
    public static final SkinChangerModule SKIN_CHANGER = new SkinChangerModule();
    public static final RtpMapModule MAP = new RtpMapModule();
    /**
     * Built with List.of, so the list is unmodifiable, and the constants above are the same
     * objects the runner ticks.
     */
    public static final List<Module> MODULES = List.of(
            FREE_LOOK,
            SPRINT,
            SWING_SPEED,
            NAME_PROTECT,
            AUTO_TOOL,
            FAST_PLACE,
            HOME_SETTER,
            GAMBLE_RIGGER,
            SCHEMATIC_BUILDER,
            SKIN_CHANGER,
            MAP
    );

    /**
     * Private so the holder is used only through its static members.
     */
    private MiscModules() {
    }

    public static void tick() {
        ModuleRunner.tick(MODULES, true);
    }

    public static void worldChanged() {
        ModuleRunner.worldChanged(MODULES);
    }

    public static void renderHud(class_332 context) {
        // Checks isEnabled here, so a disabled map never enters ModuleRunner.run.
        if (MAP.isEnabled()) {
            ModuleRunner.run(MAP, "HUD render", () -> MAP.render(context));
        }
    }

    public static void render(WorldRenderContext context) {
        if (SCHEMATIC_BUILDER.isEnabled()) {
            ModuleRunner.run(SCHEMATIC_BUILDER, "render", () -> SCHEMATIC_BUILDER.render(context));
        }
    }
}
