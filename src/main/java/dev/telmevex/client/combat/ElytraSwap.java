package dev.telmevex.client.combat;

import com.telmevex.module.Category;

import net.minecraft.class_1713;
import net.minecraft.class_1802;

public final class ElytraSwap extends com.telmevex.module.Module {
    private int hotbarSlot = -1;

    public ElytraSwap() {
        super("Elytra Swap", Category.COMBAT);
        setDescription("Swaps the elytra between the hotbar and the chest slot, then turns off.");
    }

    @Override
    public void onEnable() {
        if (mc.field_1724 != null && mc.field_1687 != null && mc.field_1761 != null) {
            // Player screen slot 6 is the chest armour slot
            boolean worn = mc.field_1724.field_7512.method_7611(6).method_7677().method_31574(class_1802.field_8833);
            // With no slot remembered (after a restart, or worn by hand) the elytra goes to an empty hotbar slot
            int slot = worn ? (hotbarSlot >= 0 ? hotbarSlot : CombatUtil.findHotbar(class_1802.field_8162)) : CombatUtil.findHotbar(class_1802.field_8833);
            if (slot >= 0) {
                mc.field_1761.method_2906(mc.field_1724.field_7512.field_7763, 6, slot, class_1713.field_7791, mc.field_1724);
                hotbarSlot = slot;
            }
        }
        setEnabled(false);
    }
}
