package dev.telmevex.client.combat;

import com.telmevex.module.Category;
import com.telmevex.setting.ModeSetting;
import com.telmevex.setting.Setting;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_3966;

public final class MaceBomber extends com.telmevex.module.Module {
    private final Setting<Double> height = new Setting<>("Height", 8.0, 3.0, 30.0);
    private final ModeSetting mode = new ModeSetting("Mode", "Direct", "Direct", "Spiral", "Delay");
    private final Setting<Boolean> autoMace = new Setting<>("Auto Mace", true);
    private final Setting<Boolean> switchBack = new Setting<>("Switch Back", false);
    private int previous = -1; private int cooldown;
    public MaceBomber() { super("Mace Bomber", Category.COMBAT); addSetting(height); addSetting(mode); addSetting(autoMace); addSetting(switchBack); }
    @Override public void onDisable() { restore(); }
    @Override public void onTick() {
        if (mc.field_1724 == null || mc.field_1761 == null || cooldown-- > 0 || !(mc.field_1765 instanceof class_3966 hit) || !(hit.method_17782() instanceof class_1309 target)) return;
        // Only strike while falling from at least the configured height (fall distance)
        if (mc.field_1724.field_6017 < height.getValue()) return;
        if (autoMace.getValue()) {
            int mace = CombatUtil.findHotbar(class_1802.field_49814); if (mace < 0) return;
            if (previous < 0) previous = CombatUtil.selected(); CombatUtil.select(mace);
        }
        mc.field_1761.method_2918(mc.field_1724, target); mc.field_1724.method_6104(class_1268.field_5808); cooldown = mode.is("Delay") ? 4 : 1;
        if (switchBack.getValue()) restore();
    }
    private void restore() { if (previous >= 0 && switchBack.getValue()) CombatUtil.select(previous); previous = -1; }
}
