package dev.telmevex.client.combat;

import com.telmevex.module.Category;
import com.telmevex.setting.Setting;

import dev.telmevex.client.mixin.HandledScreenAccessor;

import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1802;
import net.minecraft.class_490;

public final class HoverTotem extends com.telmevex.module.Module {
    private final Setting<Boolean> hotbar = new Setting<>("Hotbar", false);
    private final Setting<Integer> hotbarSlot = new Setting<>("Hotbar Slot", 1, 1, 9);

    public HoverTotem() {
        super("Hover Totem", Category.COMBAT);
        setDescription("Moves the hovered totem to the offhand or a hotbar slot in the inventory.");
        hotbarSlot.visibleWhen(hotbar::getValue);
        addSetting(hotbar); addSetting(hotbarSlot);
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null || !(mc.field_1755 instanceof class_490 screen)) return;
        class_1735 slot = ((HandledScreenAccessor) screen).telmevex$getFocusedSlot();
        if (slot == null || !slot.method_7677().method_31574(class_1802.field_8288)) return;
        int button;
        if (!mc.field_1724.method_6079().method_31574(class_1802.field_8288)) button = 40;
        else if (hotbar.getValue() && !mc.field_1724.method_31548().method_5438(hotbarSlot.getValue() - 1).method_31574(class_1802.field_8288)) button = hotbarSlot.getValue() - 1;
        else return;
        mc.field_1761.method_2906(mc.field_1724.field_7512.field_7763, slot.field_7874, button, class_1713.field_7791, mc.field_1724);
    }
}
