// Stand-in for Minecraft's ProjectileUtil (net.minecraft.entity.projectile.ProjectileUtil): the entity raycast used for
// the crosshair target; each box is grown by the entity's targeting margin as in the game.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {}

    public static class_3966 method_18075(class_1297 source, class_243 from, class_243 to, class_238 box, Predicate<class_1297> predicate, double maxSquaredDistance) {
        double best = maxSquaredDistance;
        class_1297 hitEntity = null;
        class_243 hitPos = null;
        for (class_1297 entity : source.method_37908().method_8335(source, box)) {
            if (!predicate.test(entity)) continue;
            class_238 grown = entity.method_5829().method_1014(entity.method_5871());
            var hit = grown.method_992(from, to);
            if (grown.method_1006(from)) {
                if (best >= 0) { hitEntity = entity; hitPos = hit.orElse(from); best = 0; }
            } else if (hit.isPresent()) {
                double d = from.method_1025(hit.get());
                if (d < best || best == 0 && hitEntity == null) { hitEntity = entity; hitPos = hit.get(); best = d; }
            }
        }
        return hitEntity == null ? null : new class_3966(hitEntity, hitPos);
    }
}
