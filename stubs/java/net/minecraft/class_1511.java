// Stand-in for Minecraft's EndCrystalEntity (net.minecraft.entity.decoration.EndCrystalEntity).
package net.minecraft;

/**
 * Extends the entity class directly, as the game's end crystal does, and the second constructor
 * takes the end-crystal type and sets the position.
 */
public class class_1511 extends class_1297 {
    public class_1511(class_1299<? extends class_1511> type, class_1937 world) { super(type, world); }

    public class_1511(class_1937 world, double x, double y, double z) { this(class_1299.field_6110, world); method_24203(x, y, z); }
}
