package dev.telmevex.client.combat;

import com.telmevex.module.Category;
import com.telmevex.setting.Setting;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_3966;

public final class ShieldBreaker extends com.telmevex.module.Module {
    private final Setting<Boolean> switchBack = new Setting<>("Switch Back", true);
    private int previous = -1;

    public ShieldBreaker() {
        super("Shield Breaker", Category.COMBAT);
        setDescription("Hits a shield-blocking player with a hotbar axe to disable the shield.");
        addSetting(switchBack);
    }

    @Override public void onEnable() { previous = -1; }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;
        if (previous >= 0) { CombatUtil.select(previous); previous = -1; return; }
        if (!(mc.field_1765 instanceof class_3966 hit) || !(hit.method_17782() instanceof class_1657 target) || !target.method_6039()) return;
        int axe = -1;
        for (int i = 0; i < 9 && axe < 0; i++) if (mc.field_1724.method_31548().method_5438(i).method_7909() instanceof class_1743) axe = i;
        if (axe < 0) return;
        int before = CombatUtil.selected();
        CombatUtil.select(axe);
        mc.field_1761.method_2918(mc.field_1724, target); mc.field_1724.method_6104(class_1268.field_5808);
        if (switchBack.getValue()) previous = before;
    }
}
