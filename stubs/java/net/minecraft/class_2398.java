// Stand-in for Minecraft's ParticleTypes (net.minecraft.particle.ParticleTypes): the particle types the mod spawns.
package net.minecraft;

public final class class_2398 {
    /**
     * These particle types are plain objects with no registry entry, unlike the game, where each
     * type is registered under its id.
     */
    public static final class_2400 field_11205 = new class_2400("crit");
    public static final class_2400 field_11215 = new class_2400("enchanted_hit");
    public static final class_2400 field_11201 = new class_2400("heart");
    public static final class_2400 field_11240 = new class_2400("flame");
    public static final class_2400 field_18304 = new class_2400("lava");
    public static final class_2400 field_23114 = new class_2400("soul_fire_flame");
    public static final class_2400 field_11204 = new class_2400("cloud");
    public static final class_2400 field_11220 = new class_2400("totem_of_undying");
    public static final class_2400 field_28479 = new class_2400("glow");
    public static final class_2400 field_11214 = new class_2400("portal");
    public static final class_2400 field_11207 = new class_2400("end_rod");
    public static final class_2400 field_28013 = new class_2400("snowflake");

    private class_2398() {}
}
