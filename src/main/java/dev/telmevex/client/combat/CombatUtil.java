package dev.telmevex.client.combat;

import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_310;
import net.minecraft.class_746;

final class CombatUtil {
    private CombatUtil() {}

    static int findHotbar(class_1792 item) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return -1;
        for (int i = 0; i < 9; i++) if (player.method_31548().method_5438(i).method_31574(item)) return i;
        return -1;
    }

    static int findInventory(class_1792 item) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return -1;
        for (int i = 0; i < 36; i++) if (player.method_31548().method_5438(i).method_31574(item)) return i;
        return -1;
    }

    static void select(int slot) {
        class_746 player = class_310.method_1551().field_1724;
        if (player != null && slot >= 0 && slot < 9) player.method_31548().method_61496(slot);
    }

    static int selected() {
        class_746 player = class_310.method_1551().field_1724;
        return player == null ? -1 : player.method_31548().method_67532();
    }

    /** Maps an inventory index to the player screen slot index (hotbar sits at 36-44). */
    static int screenSlot(int inventorySlot) {
        return inventorySlot < 9 ? 36 + inventorySlot : inventorySlot;
    }

    static void swapWithOffhand(int inventorySlot) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1761 == null || inventorySlot < 0) return;
        mc.field_1761.method_2906(mc.field_1724.field_7512.field_7763, screenSlot(inventorySlot), 40, class_1713.field_7791, mc.field_1724);
    }

    static void swapInventoryToHotbar(int inventorySlot, int hotbarSlot) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1761 == null) return;
        mc.field_1761.method_2906(mc.field_1724.field_7512.field_7763, screenSlot(inventorySlot), hotbarSlot, class_1713.field_7791, mc.field_1724);
    }
}
