// Stand-in for Minecraft's Monster (net.minecraft.entity.mob.Monster): marks hostile mobs.
package net.minecraft;

public interface class_1569 {
}
