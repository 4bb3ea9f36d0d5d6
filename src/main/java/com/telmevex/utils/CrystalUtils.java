/*
 * Checks a position in the client world: isCrystalPos needs the block to match one of two block
 * types and isPlaceable to pass, meaning the block above passes a world check and no entity
 * overlaps the space above it.
 */
package com.telmevex.utils;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_310;

public class CrystalUtils {
    /**
     * Captured once when the class loads; the world field is read on every call.
     */
    public static class_310 mc = class_310.method_1551();

    public static boolean isCrystalPos(class_2338 pos) {
        return isObsidianOrBedrock(pos) && isPlaceable(pos);
    }

    public static boolean isPlaceable(class_2338 pos) {
        class_2338 above = pos.method_10084();
        if (!mc.field_1687.method_22347(above))
            return false;

        double x = above.method_10263();
        double y = above.method_10264();
        double z = above.method_10260();

        // Box spans two blocks up from the block above, e.g. pos (0,64,0) gives (0,65,0) to
        // (1,67,1).
        List<class_1297> blocking = mc.field_1687.method_8335(null, new class_238(x, y, z, x + 1, y + 2, z + 1));
        return blocking.isEmpty();
    }

    public static boolean isObsidianOrBedrock(class_2338 pos) {
        return mc.field_1687.method_8320(pos).method_27852(class_2246.field_10540) || mc.field_1687.method_8320(pos).method_27852(class_2246.field_9987);
    }
}
