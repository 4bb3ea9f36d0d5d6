package dev.telmevex.client.visual;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.ModeSetting;
import com.telmevex.setting.Setting;

import net.minecraft.class_1297;
import net.minecraft.class_2398;
import net.minecraft.class_2400;

public final class HitParticles extends Module {
    public final ModeSetting mode = new ModeSetting("Mode", "Crit", "Crit", "Magic", "Hearts", "Flame");
    public final Setting<Integer> amount = new Setting<>("Amount", 4, 1, 20);

    public HitParticles() {
        super("Hit Particles", Category.VISUAL);
        setDescription("Particles when you hit an entity");
        addSetting(mode);
        addSetting(amount);
    }

    /** Called from VisualModules.attack. */
    void spawn(class_1297 e) {
        if (mc.field_1687 == null) return;
        class_2400 p = switch (mode.getValue()) {
            case "Magic" -> class_2398.field_11215;
            case "Hearts" -> class_2398.field_11201;
            case "Flame" -> class_2398.field_11240;
            default -> class_2398.field_11205; // Crit
        };
        for (int i = 0; i < amount.getValue(); i++) {
            mc.field_1687.method_8406(p, e.method_23322(1.0), e.method_23319(), e.method_23325(1.0), 0, 0.03, 0);
        }
    }
}
