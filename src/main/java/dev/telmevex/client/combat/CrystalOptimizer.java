package dev.telmevex.client.combat;

import com.telmevex.mixin.MinecraftClientAccessor;
import com.telmevex.module.Category;

import net.minecraft.class_1511;
import net.minecraft.class_3966;

public final class CrystalOptimizer extends com.telmevex.module.Module {
    public CrystalOptimizer() {
        super("Crystal Optimizer", Category.COMBAT);
        setDescription("Removes hit end crystals on the client at once so the next one can be placed sooner.");
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;
        if (mc.field_1690.field_1886.method_1434() && mc.field_1765 instanceof class_3966 hit && hit.method_17782() instanceof class_1511 crystal) {
            crystal.method_31472();
            ((MinecraftClientAccessor) mc).zenya$setItemUseCooldown(0);
        }
    }
}
