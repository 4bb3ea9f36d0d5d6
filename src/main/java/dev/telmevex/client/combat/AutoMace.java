package dev.telmevex.client.combat;

import com.telmevex.module.Category;
import com.telmevex.setting.Setting;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_3966;

public final class AutoMace extends com.telmevex.module.Module {
    private final Setting<Double> minFall = new Setting<>("Min Fall", 1.5, 0.0, 10.0);
    private boolean armed = true;

    public AutoMace() {
        super("Auto Mace", Category.COMBAT);
        setDescription("Switches to the mace and strikes the aimed entity once per fall.");
        addSetting(minFall);
    }

    @Override public void onEnable() { armed = true; }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;
        if (mc.field_1724.method_24828()) { armed = true; return; }
        if (!armed || mc.field_1724.field_6017 <= minFall.getValue() || !(mc.field_1765 instanceof class_3966 hit) || !(hit.method_17782() instanceof class_1309 target)) return;
        int mace = CombatUtil.findHotbar(class_1802.field_49814);
        if (mace < 0) return;
        CombatUtil.select(mace);
        mc.field_1761.method_2918(mc.field_1724, target); mc.field_1724.method_6104(class_1268.field_5808);
        armed = false;
    }
}
