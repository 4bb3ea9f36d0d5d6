// Stand-in for Minecraft's PillagerEntity (net.minecraft.entity.mob.PillagerEntity).
package net.minecraft;

/**
 * Extends the mob class directly here, whereas the game's pillager extends the illager class,
 * which sits under the game's hostile-entity class.
 */
public class class_1604 extends class_1308 implements class_1569 {
    public class_1604(class_1299<? extends class_1604> type, class_1937 world) { super(type, world); }
}
