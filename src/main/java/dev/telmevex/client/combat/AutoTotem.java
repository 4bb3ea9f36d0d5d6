package dev.telmevex.client.combat;

import com.telmevex.module.Category;
import com.telmevex.setting.Setting;

import net.minecraft.class_1802;

public final class AutoTotem extends com.telmevex.module.Module {
    private final Setting<Integer> delay = new Setting<>("Delay", 2, 0, 20);
    private int cooldown;

    public AutoTotem() {
        super("Auto Totem", Category.COMBAT);
        setDescription("Keeps a totem of undying in the offhand without opening the inventory.");
        addSetting(delay);
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;
        if (cooldown > 0) cooldown--;
        if (cooldown > 0 || mc.field_1724.method_6079().method_31574(class_1802.field_8288)) return;
        int slot = CombatUtil.findInventory(class_1802.field_8288);
        if (slot < 0) return;
        CombatUtil.swapWithOffhand(slot);
        cooldown = delay.getValue();
    }
}
