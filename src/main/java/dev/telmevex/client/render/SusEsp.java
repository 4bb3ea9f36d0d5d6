package dev.telmevex.client.render;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1297;
import net.minecraft.class_1506;
import net.minecraft.class_1604;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_310;
import net.minecraft.class_3986;
import net.minecraft.class_3989;
import net.minecraft.class_4482;

public final class SusEsp extends Module {
    public final Setting<Boolean> beeHives = new Setting<>("Bee Hives", true);
    public final Setting<Boolean> wandering = new Setting<>("Wandering ESP", true);
    public final Setting<Boolean> llamas = new Setting<>("Llama ESP", true);
    public final Setting<Boolean> pillagers = new Setting<>("Pillager ESP", true);
    public final Setting<Boolean> skeletonHorses = new Setting<>("Skeleton Horse ESP", true);
    public final Setting<Boolean> kelp = new Setting<>("Kelp", true);
    public final Setting<Boolean> tracers = new Setting<>("Tracers", true);
    public final Setting<Boolean> rotatedDeepslate = new Setting<>("Rotated Deepslate", true);
    public final Setting<Integer> alpha = new Setting<>("Alpha", 140, 0, 255);
    private final Set<class_2338> suspicious = new HashSet<>();
    private int timer;

    public SusEsp() {
        super("Sus ESP", Category.RENDER);
        List.of(
                this.beeHives,
                this.wandering,
                this.llamas,
                this.pillagers,
                this.skeletonHorses,
                this.kelp,
                this.tracers,
                this.rotatedDeepslate,
                this.alpha
        ).forEach(this::addSetting);
    }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || ++this.timer % 20 != 0) {
            return;
        }
        this.suspicious.clear();
        for (class_2586 blockEntity : mc.field_1687.method_72019()) {
            if (!this.beeHives.getValue() || !(blockEntity instanceof class_4482)) continue;
            this.suspicious.add(blockEntity.method_11016());
        }
    }

    boolean isSuspicious(class_1297 entity) {
        return this.wandering.getValue() && entity instanceof class_3989 || this.llamas.getValue() && entity instanceof class_3986 || this.pillagers.getValue() && entity instanceof class_1604 || this.skeletonHorses.getValue() && entity instanceof class_1506;
    }

    void render(WorldRenderContext context) {
        if (!this.isEnabled()) {
            return;
        }
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) {
            return;
        }
        var cam = mc.field_1773.method_19418().method_71156();
        for (class_2338 pos : this.suspicious) {
            RenderUtils.box(context, new class_238(pos), cam, 0xFFB000, this.alpha.getValue());
        }
        for (class_1297 entity : mc.field_1687.method_18112()) {
            if (!this.isSuspicious(entity)) continue;
            RenderUtils.box(context, entity.method_5829(), cam, 0xFF4080, this.alpha.getValue());
            if (!this.tracers.getValue()) continue;
            RenderUtils.line(context, class_243.field_1353, entity.method_5829().method_1005().method_1020(cam), 0xFFFF4080);
        }
    }

    @Override
    public void onDisable() {
        this.suspicious.clear();
    }

    @Override
    public void onWorldChange() {
        this.suspicious.clear();
    }
}
