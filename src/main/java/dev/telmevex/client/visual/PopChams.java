package dev.telmevex.client.visual;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.ModeSetting;
import com.telmevex.setting.Setting;

import net.minecraft.class_1297;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_2596;
import net.minecraft.class_2663;

/** Bursts of ghost particles where a totem just saved someone (packet Entity Status 35). */
public final class PopChams extends Module {
    public final ModeSetting mode = new ModeSetting("Mode", "Totem", "Totem", "Soul", "Cloud");
    public final Setting<Integer> amount = new Setting<>("Amount", 35, 5, 100);

    public PopChams() {
        super("Pop Chams", Category.VISUAL);
        setDescription("Ghost-like effect on totem pops");
        addSetting(mode);
        addSetting(amount);
    }

    @Override
    public void onPacketReceive(class_2596<?> packet) {
        if (!(packet instanceof class_2663 status)) return;
        if (status.method_11470() != 35 || mc.field_1687 == null) return;
        class_1297 e = status.method_11469(mc.field_1687);
        if (e == null) return;
        class_2400 p = mode.is("Soul") ? class_2398.field_23114
                : mode.is("Cloud") ? class_2398.field_11204 : class_2398.field_11220;
        for (int i = 0; i < amount.getValue(); i++) {
            mc.field_1687.method_8406(p, e.method_23322(1.0), e.method_23319(), e.method_23325(1.0),
                    (mc.field_1687.field_9229.method_43058() - 0.5) * 0.15,
                    0.08,
                    (mc.field_1687.field_9229.method_43058() - 0.5) * 0.15);
        }
    }
}
