package dev.telmevex.client.combat;

import com.telmevex.module.Category;
import com.telmevex.setting.Setting;

import net.minecraft.class_1802;
import net.minecraft.class_490;

public final class AutoInventoryTotem extends com.telmevex.module.Module
{
  private final Setting<Integer> delay = new Setting<>("Delay", 4, 1, 40);
  private final Setting<Integer> hotbarSlot = new Setting<>("Hotbar Slot", 1, 1, 9);
  private final Setting<Integer> hotbarDelay = new Setting<>("Hotbar Delay", 4, 1, 40);
  private final Setting<Boolean> force = new Setting<>("Force Totem", false);
  private final Setting<Boolean> hotbar = new Setting<>("Hotbar Totem", false);

  private int ticks;

  public AutoInventoryTotem()
  {
    super("Auto Inv Totem", Category.COMBAT);
    hotbarSlot.visibleWhen(hotbar::getValue);
    hotbarDelay.visibleWhen(hotbar::getValue);
    addSetting(delay);
    addSetting(force);
    addSetting(hotbar);
    addSetting(hotbarSlot);
    addSetting(hotbarDelay);
  }

  @Override
  public void onTick()
  {
    if (mc.field_1724 == null || mc.field_1761 == null || !(mc.field_1755 instanceof class_490))
      return;

    if (++ticks < (hotbar.getValue() ? hotbarDelay.getValue() : delay.getValue()))
      return;

    ticks = 0;

    if (force.getValue() || mc.field_1724.method_6079().method_7960())
    {
      if (!mc.field_1724.method_6079().method_31574(class_1802.field_8288))
      {
        int slot = CombatUtil.findInventory(class_1802.field_8288);
        if (slot >= 0)
          CombatUtil.swapWithOffhand(slot);
      }
    }

    if (hotbar.getValue())
    {
      int targetSlot = hotbarSlot.getValue() - 1;
      if (!mc.field_1724.method_31548().method_5438(targetSlot).method_31574(class_1802.field_8288))
      {
        int invSlot = CombatUtil.findInventory(class_1802.field_8288);
        if (invSlot >= 9)
          CombatUtil.swapInventoryToHotbar(invSlot, targetSlot);
      }
    }
  }
}
