package dev.telmevex.client.visual;

import com.telmevex.module.Module;
import dev.telmevex.client.module.ModuleRunner;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2596;

/** Registry + runner for the visual / camera modules. */
public final class VisualModules {
    public static final Animations ANIMATIONS = new Animations();
    public static final AspectRatio ASPECT_RATIO = new AspectRatio();
    public static final Chams CHAMS = new Chams();
    public static final FullBright FULL_BRIGHT = new FullBright();
    public static final HitParticles HIT_PARTICLES = new HitParticles();
    public static final KillEffect KILL_EFFECT = new KillEffect();
    public static final Particles PARTICLES = new Particles();
    public static final PopChams POP_CHAMS = new PopChams();

    public static final List<Module> MODULES = List.of(
            KILL_EFFECT, PARTICLES, POP_CHAMS, ANIMATIONS, ASPECT_RATIO, CHAMS, FULL_BRIGHT, HIT_PARTICLES);

    private VisualModules() {}

    public static void tick() { ModuleRunner.tick(MODULES, false); }

    public static void receive(class_2596<?> packet) { ModuleRunner.receive(MODULES, packet); }

    public static void attack(class_1297 e) { if (HIT_PARTICLES.isEnabled()) HIT_PARTICLES.spawn(e); }
}
