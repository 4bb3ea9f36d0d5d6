package dev.telmevex.client.combat;

import com.telmevex.mixin.MinecraftClientAccessor;
import com.telmevex.module.Category;

import net.minecraft.class_1511;
import net.minecraft.class_3966;

public final class CrystalOptimizer extends com.telmevex.module.Module {
    private boolean attackWasDown;

    public CrystalOptimizer() {
        super("Crystal Optimizer", Category.COMBAT);
        setDescription("Removes hit end crystals on the client at once so the next one can be placed sooner.");
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;
        // The game attacks the crosshair target on the tick the attack key goes down, not while it is held
        boolean pressed = mc.field_1690.field_1886.method_1434() && !attackWasDown;
        attackWasDown = mc.field_1690.field_1886.method_1434();
        if (pressed && mc.field_1765 instanceof class_3966 hit && hit.method_17782() instanceof class_1511 crystal) {
            crystal.method_31472();
            ((MinecraftClientAccessor) mc).zenya$setItemUseCooldown(0);
        }
    }
}
