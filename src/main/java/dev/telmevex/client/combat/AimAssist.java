package dev.telmevex.client.combat;

import com.telmevex.module.Category;
import com.telmevex.setting.Setting;
import com.telmevex.utils.rotation.Rotation;

import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3532;

public final class AimAssist extends com.telmevex.module.Module {
    private final Setting<Double> range = new Setting<>("Range", 4.5, 1.0, 8.0);
    private final Setting<Integer> fov = new Setting<>("FOV", 90, 10, 180);
    private final Setting<Integer> speed = new Setting<>("Speed", 5, 1, 30);
    private final Setting<Boolean> whileClicking = new Setting<>("While Clicking", true);

    public AimAssist() {
        super("Aim Assist", Category.COMBAT);
        setDescription("Turns the view toward the closest player within range and field of view.");
        addSetting(range); addSetting(fov); addSetting(speed); addSetting(whileClicking);
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null || mc.field_1755 != null) return;
        if (whileClicking.getValue() && !mc.field_1690.field_1886.method_1434()) return;
        class_243 eye = mc.field_1724.method_33571(), look = class_243.method_1030(mc.field_1724.method_36455(), mc.field_1724.method_36454());
        class_1657 best = null; double bestDist = Double.MAX_VALUE;
        for (class_1657 p : mc.field_1687.method_18456()) {
            if (p == mc.field_1724 || !p.method_5805() || p.method_7325()) continue;
            double dist = mc.field_1724.method_5739(p);
            class_243 dir = p.method_33571().method_1020(eye).method_1029();
            double angle = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, dir.field_1352 * look.field_1352 + dir.field_1351 * look.field_1351 + dir.field_1350 * look.field_1350))));
            if (dist <= range.getValue() && angle <= fov.getValue() / 2.0 && dist < bestDist) { best = p; bestDist = dist; }
        }
        if (best == null) return;
        Rotation target = rotationTo(eye, best.method_33571());
        float s = speed.getValue(), yaw = mc.field_1724.method_36454(), pitch = mc.field_1724.method_36455();
        mc.field_1724.method_36456(yaw + class_3532.method_15363(class_3532.method_15393((float) target.yaw() - yaw), -s, s));
        mc.field_1724.method_36457(pitch + class_3532.method_15363((float) target.pitch() - pitch, -s, s));
    }

    private static Rotation rotationTo(class_243 from, class_243 to) {
        double dx = to.field_1352 - from.field_1352, dy = to.field_1351 - from.field_1351, dz = to.field_1350 - from.field_1350;
        return new Rotation(Math.toDegrees(Math.atan2(dz, dx)) - 90, -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
