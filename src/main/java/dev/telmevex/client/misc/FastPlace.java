/*
 * Each tick, lowers the item-use cooldown to the Delay setting (0 to 10) when the held items pass
 * the filters. With Only XP on, one hand must hold class_1802.field_8287. Otherwise the Blocks or
 * Items toggle must allow the held kind, and a class_1747 item in either hand makes it count as a
 * block. Hands with class_9334.field_50075 or a class_1811 item stop it. The cooldown is read
 * through one accessor and written through another, and it is only lowered.
 */
package dev.telmevex.client.misc;

import com.telmevex.mixin.MinecraftClientAccessor;
import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import dev.telmevex.client.mixin.MinecraftClientCooldownAccessor;

import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1811;
import net.minecraft.class_310;
import net.minecraft.class_9334;

public final class FastPlace extends Module {
    public final Setting<Boolean> onlyXp = new Setting<>("Only XP", false);
    public final Setting<Boolean> blocks = new Setting<>("Blocks", true);
    public final Setting<Boolean> items = new Setting<>("Items", true);
    public final Setting<Integer> delay = new Setting<>("Delay", 0, 0, 10);

    public FastPlace() {
        super("Fast Place", Category.MISC);
        addSetting(onlyXp);
        addSetting(blocks);
        addSetting(items);
        addSetting(delay);
    }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) {
            return;
        }
        class_1799 mainHand = mc.field_1724.method_6047();
        class_1799 offHand = mc.field_1724.method_6079();
        if (onlyXp.getValue() && !mainHand.method_31574(class_1802.field_8287) && !offHand.method_31574(class_1802.field_8287)) {
            return;
        }
        // With Only XP on, the Blocks and Items toggles are never consulted.
        if (!onlyXp.getValue()) {
            boolean block = mainHand.method_7909() instanceof class_1747 || offHand.method_7909() instanceof class_1747;
            if ((block && !blocks.getValue()) || (!block && !items.getValue())) {
                return;
            }
        }
        if (mainHand.method_57826(class_9334.field_50075) || offHand.method_57826(class_9334.field_50075)
                || mainHand.method_7909() instanceof class_1811 || offHand.method_7909() instanceof class_1811) {
            return;
        }
        // With a cooldown of 4 and Delay 1, the cooldown becomes 1. A cooldown already at or below
        // Delay is left alone.
        if (((MinecraftClientAccessor) mc).zenya$getItemUseCooldown() > delay.getValue()) {
            ((MinecraftClientCooldownAccessor) mc).telmevex$setItemUseCooldown(delay.getValue());
        }
    }
}
