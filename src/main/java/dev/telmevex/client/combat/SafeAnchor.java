package dev.telmevex.client.combat;

import com.telmevex.module.Category;
import com.telmevex.setting.Setting;

import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2596;
import net.minecraft.class_2680;
import net.minecraft.class_2885;
import net.minecraft.class_4969;

public final class SafeAnchor extends com.telmevex.module.Module {
    private final Setting<Double> range = new Setting<>("Range", 5.0, 1.0, 10.0);

    public SafeAnchor() {
        super("Safe Anchor", Category.COMBAT);
        setDescription("Blocks right clicks that would detonate a charged respawn anchor next to you.");
        addSetting(range);
    }

    @Override
    public boolean onPacketSend(class_2596<?> packet) {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null || !(packet instanceof class_2885 use)) return false;
        class_2338 pos = use.method_12543().method_17777();
        class_2680 state = mc.field_1687.method_8320(pos);
        return state.method_27852(class_2246.field_23152) && state.method_11654(class_4969.field_23153) > 0
            && mc.field_1724.method_5707(pos.method_46558()) <= range.getValue() * range.getValue()
            && !mc.field_1724.method_6047().method_31574(class_1802.field_8801);
    }
}
