/*
 * Keeps a client option value at 1.0 or more while enabled, and writes back the value read at
 * enable time when disabled.
 */
package dev.telmevex.client.render;

import com.telmevex.module.Category;

import net.minecraft.class_310;

public final class FullBright extends com.telmevex.module.Module {
    private double oldGamma;

    public FullBright() {
        super("FullBright", Category.RENDER);
    }

    @Override
    public void onEnable() {
        oldGamma = class_310.method_1551().field_1690.method_42473().method_41753();
    }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        // Checked every tick, so a lowered value is raised again; values above 1.0 are left as
        // they are.
        if (mc.field_1690.method_42473().method_41753() < 1.0) mc.field_1690.method_42473().method_41748(1.0);
    }

    @Override
    public void onDisable() {
        class_310.method_1551().field_1690.method_42473().method_41748(oldGamma);
    }
}
