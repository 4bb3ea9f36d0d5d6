package dev.telmevex.client.combat;

import com.telmevex.mixin.MinecraftClientAccessor;
import com.telmevex.module.Category;
import com.telmevex.setting.Setting;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3966;

public final class Triggerbot extends com.telmevex.module.Module {
    private final Setting<Boolean> playersOnly = new Setting<>("Players Only", true);
    private final Setting<Float> cooldown = new Setting<>("Cooldown", 1.0f, 0.1f, 1.0f);

    public Triggerbot() {
        super("Triggerbot", Category.COMBAT);
        setDescription("Attacks the aimed entity as soon as the attack cooldown allows.");
        addSetting(playersOnly); addSetting(cooldown);
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null || mc.field_1755 != null) return;
        if (!(mc.field_1765 instanceof class_3966 hit) || !(hit.method_17782() instanceof class_1309 target) || playersOnly.getValue() && !(target instanceof class_1657)) return;
        if (mc.field_1724.method_7261(0.5F) >= cooldown.getValue()) ((MinecraftClientAccessor) mc).telmevex$doAttack();
    }
}
