package dev.telmevex.client.visual;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.ModeSetting;
import com.telmevex.setting.Setting;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_2400;

public final class KillEffect extends Module {
    public final ModeSetting mode = new ModeSetting("Mode", "Lightning", "Lightning", "Lava", "Soul");
    public final Setting<Boolean> mobs = new Setting<>("Mobs", false);
    private final Set<UUID> handled = new HashSet<UUID>();

    public KillEffect() {
        super("Kill Effect", Category.VISUAL);
        setDescription("Effect when a nearby entity dies");
        addSetting(mode);
        addSetting(mobs);
    }

    @Override public void onTick() {
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        for (class_1297 e : mc.field_1687.method_18112()) {
            if (!(e instanceof class_1309 living) || e == mc.field_1724 || e.method_5858(mc.field_1724) > 4096) continue;
            if (living.method_5805()) { handled.remove(e.method_5667()); continue; }
            if (!handled.add(e.method_5667())) continue;
            if (!(e instanceof class_1657) && !mobs.getValue()) continue;
            if (mode.is("Lightning")) {
                class_1538 bolt = new class_1538(class_1299.field_6112, mc.field_1687);
                bolt.method_24203(e.method_23317(), e.method_23318(), e.method_23321());
                mc.field_1687.method_53875(bolt);
            } else {
                class_2400 p = mode.is("Lava") ? class_2398.field_18304 : class_2398.field_23114;
                for (int i = 0; i < 35; i++)
                    mc.field_1687.method_8406(p, e.method_23322(1.0), e.method_23319(), e.method_23325(1.0), 0, 0.05, 0);
            }
        }
    }
}
