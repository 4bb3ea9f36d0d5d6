package dev.telmevex.client.combat;

import com.telmevex.module.Category;

import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_3966;

public final class MaceSwap extends com.telmevex.module.Module {
    private int previous = -1;

    public MaceSwap() {
        super("Mace Swap", Category.COMBAT);
        setDescription("Holds the mace while falling onto an aimed entity and switches back on landing.");
    }

    @Override public void onEnable() { previous = -1; }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;
        if (mc.field_1724.method_24828()) { if (previous >= 0) CombatUtil.select(previous); previous = -1; return; }
        if (mc.field_1724.field_6017 <= 0 || !(mc.field_1765 instanceof class_3966 hit) || !(hit.method_17782() instanceof class_1309)) return;
        int mace = CombatUtil.findHotbar(class_1802.field_49814);
        if (mace < 0) return;
        if (previous < 0) previous = CombatUtil.selected();
        CombatUtil.select(mace);
    }
}
