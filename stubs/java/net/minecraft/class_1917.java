// Stand-in for Minecraft's MobSpawnerLogic (net.minecraft.block.spawner.MobSpawnerLogic): the spawned entity type and
// the entity shown inside the cage. Stand-in helper: setEntityType(type).
package net.minecraft;

public class class_1917 {
    private class_1299<?> type;
    private class_1297 rendered;

    public void setEntityType(class_1299<?> type) { this.type = type; rendered = null; }

    public class_1297 method_8283(class_1937 world, class_2338 pos) {
        if (rendered == null && type != null) {
            rendered = type.method_5883(world);
            rendered.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        }
        return rendered;
    }
}
