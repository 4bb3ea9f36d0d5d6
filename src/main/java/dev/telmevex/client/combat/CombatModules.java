package dev.telmevex.client.combat;

import dev.telmevex.client.module.ModuleRunner;

import java.util.List;

import net.minecraft.class_2596;

/** Combat module instances and their tick dispatch. */
public final class CombatModules {
    public static final List<com.telmevex.module.Module> MODULES = List.of(
        new AimAssist(), new AnchorMacro(), new AutoClicker(), new AutoCrystal(), new AutoHitCrystal(), new AutoInventoryTotem(),
        new AutoMace(), new AutoPotRefill(), new AutoTotem(), new AutoWTap(), new CrystalOptimizer(),
        new DoubleAnchor(), new ElytraSwap(), new Hitbox(), new HoverTotem(), new MaceBomber(), new MaceSwap(),
        new SafeAnchor(), new ShieldBreaker(), new Triggerbot());

    private CombatModules() {}
    public static void tick() { ModuleRunner.tick(MODULES, false); }
    public static void worldChanged() { ModuleRunner.worldChanged(MODULES); }
    public static void receive(class_2596<?> packet) { ModuleRunner.receive(MODULES, packet); }
    public static boolean send(class_2596<?> packet) { return ModuleRunner.send(MODULES, packet); }
}
