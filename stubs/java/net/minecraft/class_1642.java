// Stand-in for Minecraft's ZombieEntity (net.minecraft.entity.mob.ZombieEntity).
package net.minecraft;

/**
 * Extends the mob class directly here, whereas the game's zombie extends the game's hostile-entity
 * class in between.
 */
public class class_1642 extends class_1308 implements class_1569 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }
}
