package dev.telmevex.client.combat;

import com.telmevex.module.Category;

import net.minecraft.class_3966;

public final class AutoWTap extends com.telmevex.module.Module {
    public AutoWTap() {
        super("Auto W Tap", Category.COMBAT);
        setDescription("Drops sprint while attacking so the next hit starts a fresh sprint.");
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;
        if (mc.field_1724.method_5624() && mc.field_1690.field_1886.method_1434() && mc.field_1765 instanceof class_3966) mc.field_1724.method_5728(false);
    }
}
