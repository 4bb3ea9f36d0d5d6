/*
 * A camera module with its own yaw and pitch. Enabling saves the method_31044 perspective and the
 * field_1730 flag, switches to class_5498.field_26665, clears the flag and copies the player's
 * angles. look() adds mouse deltas to these angles, and yaw(), pitch(), distance() and wallClip()
 * expose them. Each tick reasserts the perspective and flag, and onDisable restores the saved
 * ones. Losing the player or changing world switches the module off.
 */
package dev.telmevex.client.misc;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.KeybindSetting;
import com.telmevex.setting.Setting;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5498;

public final class FreeLook extends Module {
    public final KeybindSetting keybind = new KeybindSetting("Keybind");

    public final Setting<Float> distance = new Setting<>("Distance", 4F, 1F, 15F);

    public final Setting<Float> sensitivity = new Setting<>("Sensitivity", 1F, 0.1F, 20F);
    public final Setting<Boolean> wallClip = new Setting<>("Wall Clip", true);
    public final Setting<Boolean> invertY = new Setting<>("Invert Y", false);

    private class_5498 savedPerspective;
    private boolean savedCulling;
    private float yaw;
    private float pitch;

    public FreeLook() {
        super("Free Look", Category.VISUAL);
        // Settings are registered in this list order, which puts Wall Clip before Sensitivity.
        for (Setting<?> setting : List.of(keybind, distance, wallClip, sensitivity, invertY)) {
            addSetting(setting);
        }
    }

    @Override
    public void onEnable() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) {
            setEnabled(false);
            return;
        }
        savedPerspective = mc.field_1690.method_31044();
        savedCulling = mc.field_1730;
        mc.field_1690.method_31043(class_5498.field_26665);
        mc.field_1730 = false;
        yaw = mc.field_1724.method_36454();
        pitch = mc.field_1724.method_36455();
    }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) {
            setEnabled(false);
            return;
        }
        // If the perspective was changed to one where method_31034() is false, it is forced back
        // each tick.
        if (!mc.field_1690.method_31044().method_31034()) {
            mc.field_1690.method_31043(class_5498.field_26665);
        }
        mc.field_1730 = false;
    }

    public void look(double dx, double dy) {
        double mouseSensitivity = class_310.method_1551().field_1690.method_42495().method_41753();
        // With mouse sensitivity 0.5, base is 0.5 and scale is 0.15 × 0.125 × 8 × 1 = 0.15, so dx
        // of 10 turns yaw by 1.5. Yaw then goes through method_15393, and pitch through
        // method_15363 with limits -90 and 90.
        double base = mouseSensitivity * 0.6 + 0.2;
        double scale = 0.15 * base * base * base * 8 * sensitivity.getValue();
        yaw = class_3532.method_15393(yaw + (float) (dx * scale));
        pitch = class_3532.method_15363(pitch + (float) (dy * scale * (invertY.getValue() ? -1 : 1)), -90, 90);
    }

    public float yaw() {
        return yaw;
    }

    public float pitch() {
        return pitch;
    }

    /**
     * The value passes through method_15363 with 1 and 15, the same range the setting declares.
     */
    public float distance() {
        return class_3532.method_15363(distance.getValue(), 1F, 15F);
    }

    public boolean wallClip() {
        return wallClip.getValue();
    }

    @Override
    public void onDisable() {
        class_310 mc = class_310.method_1551();
        // The perspective is restored only when onEnable saved one.
        if (savedPerspective != null) {
            mc.field_1690.method_31043(savedPerspective);
        }
        mc.field_1730 = savedCulling;
    }

    @Override
    public void onWorldChange() {
        if (isEnabled()) {
            setEnabled(false);
        }
    }
}
