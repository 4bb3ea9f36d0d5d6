// Stand-in for Minecraft's Position (net.minecraft.util.math.Position): a point with double coordinates.
package net.minecraft;

public interface class_2374 {
    double method_10216();
    double method_10214();
    double method_10215();
}
