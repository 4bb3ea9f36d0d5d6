package dev.telmevex.client.visual;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.ModeSetting;
import com.telmevex.setting.Setting;

import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_5819;

/** Ambient particles around the player (client-side, cosmetic). */
public final class Particles extends Module {
    public final ModeSetting mode = new ModeSetting("Mode", "Snow", "Snow", "Firefly", "Portal", "End Rod");
    public final Setting<Integer> amount = new Setting<>("Amount", 3, 1, 20);
    public final Setting<Integer> radius = new Setting<>("Radius", 5, 1, 15);
    private int timer;

    public Particles() {
        super("Particles", Category.VISUAL);
        setDescription("Ambient particles around the player");
        addSetting(mode);
        addSetting(amount);
        addSetting(radius);
    }

    @Override public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null) return;
        if (++timer % 3 != 0) return;
        class_5819 rand = mc.field_1687.field_9229;
        class_2400 p = switch (mode.getValue()) {
            case "Firefly" -> class_2398.field_28479;
            case "Portal" -> class_2398.field_11214;
            case "End Rod" -> class_2398.field_11207;
            default -> class_2398.field_28013;
        };
        for (int i = 0; i < amount.getValue(); i++) {
            double a = rand.method_43058() * Math.PI * 2, d = rand.method_43058() * radius.getValue();
            mc.field_1687.method_8406(p, mc.field_1724.method_23317() + Math.cos(a) * d,
                    mc.field_1724.method_23318() + rand.method_43058() * 3,
                    mc.field_1724.method_23321() + Math.sin(a) * d, 0, 0.01, 0);
        }
    }
}
