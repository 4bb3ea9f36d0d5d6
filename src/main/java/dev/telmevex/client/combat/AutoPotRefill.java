package dev.telmevex.client.combat;

import com.telmevex.module.Category;
import com.telmevex.setting.Setting;

import net.minecraft.class_1828;
import net.minecraft.class_490;

public final class AutoPotRefill extends com.telmevex.module.Module {
    private final Setting<Integer> delay = new Setting<>("Delay", 4, 1, 40);
    private int ticks;

    public AutoPotRefill() {
        super("Auto Pot Refill", Category.COMBAT);
        setDescription("Moves splash potions from the inventory into empty hotbar slots.");
        addSetting(delay);
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null || !(mc.field_1755 instanceof class_490)) return;
        if (++ticks < delay.getValue()) return;
        ticks = 0;
        int empty = -1;
        for (int i = 0; i < 9 && empty < 0; i++) if (mc.field_1724.method_31548().method_5438(i).method_7960()) empty = i;
        if (empty < 0) return;
        for (int i = 9; i < 36; i++) {
            if (mc.field_1724.method_31548().method_5438(i).method_7909() instanceof class_1828) { CombatUtil.swapInventoryToHotbar(i, empty); return; }
        }
    }
}
