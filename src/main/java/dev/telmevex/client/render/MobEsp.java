/*
 * Draws a translucent box around each nearby living entity that passes the filters, and can also
 * draw a tracer line to it. It runs on each render call while the module is enabled. render reads
 * the client world and player, then drops class_1657 entities, entities that fail method_5805, and
 * anything beyond Range. It sorts the rest into class_1569 instances, gated by Hostile, and all
 * others, gated by Passive.
 */
package dev.telmevex.client.render;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;

public final class MobEsp extends Module {
    public final Setting<Integer> alpha = new Setting<>("Alpha", 100, 0, 255);
    public final Setting<Integer> range = new Setting<>("Range", 128, 16, 512);
    public final Setting<Boolean> tracers = new Setting<>("Tracers", false);
    public final Setting<Boolean> hostile = new Setting<>("Hostile", true);
    public final Setting<Boolean> passive = new Setting<>("Passive", false);

    public MobEsp() {
        super("Mob ESP", Category.RENDER);
        addSetting(hostile);
        addSetting(passive);
        addSetting(alpha);
        addSetting(range);
        addSetting(tracers);
    }

    void render(WorldRenderContext context) {
        if (!isEnabled()) return;
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        class_243 cam = mc.field_1773.method_19418().method_71156();
        class_243 self = mc.field_1724.method_73189();

        for (class_1297 entity : mc.field_1687.method_18112()) {
            if (!(entity instanceof class_1309) || entity instanceof class_1657 || !entity.method_5805()
                    || entity.method_5707(self) > range.getValue() * (double) range.getValue()) {
                continue;
            }
            boolean monster = entity instanceof class_1569;
            // With both Hostile and Passive off, every entity is skipped here and nothing is
            // drawn.
            if (monster && !hostile.getValue() || !monster && !passive.getValue()) {
                continue;
            }

            // The Alpha value goes in as the top byte of the fill colour; box clamps it to 0..255.
            RenderUtils.box(context, entity.method_5829(), cam, 0xFF5050, alpha.getValue());
            if (tracers.getValue()) {
                // The end point is the box centre minus the camera position, which puts it in the
                // same camera-relative space as the start point; the colour is the box RGB at full
                // alpha.
                RenderUtils.line(context, class_243.field_1353, entity.method_5829().method_1005().method_1020(cam),
                        0xFFFF5050);
            }
        }
    }
}
