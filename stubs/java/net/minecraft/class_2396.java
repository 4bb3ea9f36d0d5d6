// Stand-in for Minecraft's ParticleType (net.minecraft.particle.ParticleType): a named particle kind.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    private final String id;

    protected class_2396(String id) { this.id = id; }

    @Override public String toString() { return "minecraft:" + id; }
}
