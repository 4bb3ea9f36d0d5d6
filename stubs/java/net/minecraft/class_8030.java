// Stand-in for Minecraft's ScreenRect (net.minecraft.client.gui.ScreenRect): a position (class_8029) and a size.
package net.minecraft;

import org.joml.Matrix3x2fc;
import org.joml.Vector2f;

public record class_8030(class_8029 comp_1195, int comp_1196, int comp_1197) {
    public class_8030(int left, int top, int width, int height) {
        this(new class_8029(left, top), width, height);
    }

    /** The axis-aligned rectangle around this one's corners transformed by the matrix. */
    public class_8030 method_71523(Matrix3x2fc matrix) {
        Vector2f a = matrix.transformPosition(comp_1195.comp_1193(), comp_1195.comp_1194(), new Vector2f());
        Vector2f b = matrix.transformPosition(comp_1195.comp_1193() + comp_1196, comp_1195.comp_1194() + comp_1197, new Vector2f());
        Vector2f c = matrix.transformPosition(comp_1195.comp_1193(), comp_1195.comp_1194() + comp_1197, new Vector2f());
        Vector2f d = matrix.transformPosition(comp_1195.comp_1193() + comp_1196, comp_1195.comp_1194(), new Vector2f());
        float minX = Math.min(Math.min(a.x, b.x), Math.min(c.x, d.x)), maxX = Math.max(Math.max(a.x, b.x), Math.max(c.x, d.x));
        float minY = Math.min(Math.min(a.y, b.y), Math.min(c.y, d.y)), maxY = Math.max(Math.max(a.y, b.y), Math.max(c.y, d.y));
        int left = (int) Math.floor(minX), top = (int) Math.floor(minY);
        return new class_8030(left, top, (int) Math.ceil(maxX) - left, (int) Math.ceil(maxY) - top);
    }
}
