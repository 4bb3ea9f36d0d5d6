package dev.telmevex.client.combat;

import com.telmevex.module.Category;
import com.telmevex.setting.Setting;
import com.telmevex.utils.CrystalUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1511;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public final class AutoCrystal extends com.telmevex.module.Module {
    private final Setting<Integer> placeDelay = new Setting<>("Place Delay", 2, 0, 20);
    private final Setting<Integer> breakDelay = new Setting<>("Break Delay", 2, 0, 20);
    private int placeCooldown, breakCooldown;

    public AutoCrystal() {
        super("Auto Crystal", Category.COMBAT);
        setDescription("Places end crystals on aimed obsidian or bedrock and breaks aimed crystals.");
        addSetting(placeDelay); addSetting(breakDelay);
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;
        if (placeCooldown > 0) placeCooldown--;
        if (breakCooldown > 0) breakCooldown--;
        if (mc.field_1755 != null || !mc.field_1724.method_6047().method_31574(class_1802.field_8301)) return;
        if (mc.field_1765 instanceof class_3965 blockHit && placeCooldown == 0 && CrystalUtils.isCrystalPos(blockHit.method_17777())) {
            class_2338 pos = blockHit.method_17777();
            mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, new class_3965(class_243.method_24953(pos).method_1031(0, 0.5, 0), class_2350.field_11036, pos, false));
            mc.field_1724.method_6104(class_1268.field_5808);
            placeCooldown = placeDelay.getValue();
        } else if (mc.field_1765 instanceof class_3966 entityHit && breakCooldown == 0 && entityHit.method_17782() instanceof class_1511 crystal) {
            mc.field_1761.method_2918(mc.field_1724, crystal); mc.field_1724.method_6104(class_1268.field_5808);
            breakCooldown = breakDelay.getValue();
        }
    }
}
