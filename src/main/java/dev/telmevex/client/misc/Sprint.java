package dev.telmevex.client.misc;

import com.telmevex.module.Category;
import com.telmevex.module.Module;

import net.minecraft.class_310;

public final class Sprint extends Module {
    public Sprint() {
        super("Sprint", Category.MISC);
        setDescription("Keeps you sprinting while moving forward");
    }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 != null && mc.field_1690.field_1894.method_1434() && !mc.field_1724.method_5715()) {
            mc.field_1724.method_5728(true);
        }
    }
}
