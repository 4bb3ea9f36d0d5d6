package dev.telmevex.client.render;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.BlockFilterSetting;
import com.telmevex.setting.KeybindSetting;
import com.telmevex.setting.Setting;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2605;
import net.minecraft.class_2611;
import net.minecraft.class_2614;
import net.minecraft.class_2627;
import net.minecraft.class_2636;
import net.minecraft.class_2646;
import net.minecraft.class_2669;
import net.minecraft.class_2818;
import net.minecraft.class_310;
import net.minecraft.class_3719;
import net.minecraft.class_3720;
import net.minecraft.class_3723;
import net.minecraft.class_3866;

public final class StorageEsp extends Module {
    public final KeybindSetting keybind = new KeybindSetting("Keybind");
    public final Setting<Integer> alpha = new Setting<>("Alpha", 125, 1, 255);
    public final Setting<Boolean> tracers = new Setting<>("Tracers", false);
    public final Setting<Boolean> chests = new Setting<>("Chests", true);
    public final Setting<Boolean> enderChests = new Setting<>("Ender Chests", true);
    public final Setting<Boolean> spawners = new Setting<>("Spawners", true);
    public final Setting<Boolean> shulkers = new Setting<>("Shulker Boxes", true);
    public final Setting<Boolean> furnaces = new Setting<>("Furnaces", true);
    public final Setting<Boolean> barrels = new Setting<>("Barrels", true);
    public final Setting<Boolean> enchanting = new Setting<>("Enchanting Tables", true);
    public final Setting<Boolean> pistons = new Setting<>("Pistons", true);
    public final Setting<Boolean> hoppers = new Setting<>("Hoppers", false);
    public final BlockFilterSetting itemFilter = new BlockFilterSetting("Item Filter", storageChoices(), storageChoices().values());

    public StorageEsp() {
        super("Storage ESP", Category.RENDER);
        List.of(
                this.keybind,
                this.itemFilter,
                this.alpha,
                this.tracers,
                this.chests,
                this.enderChests,
                this.spawners,
                this.shulkers,
                this.furnaces,
                this.barrels,
                this.enchanting,
                this.pistons,
                this.hoppers
        ).forEach(this::addSetting);
    }

    private static LinkedHashMap<String, class_2248> storageChoices() {
        LinkedHashMap<String, class_2248> choices = new LinkedHashMap<>();
        choices.put("Chest", class_2246.field_10034);
        choices.put("Trapped Chest", class_2246.field_10380);
        choices.put("Ender Chest", class_2246.field_10443);
        choices.put("Mob Spawner", class_2246.field_10260);
        choices.put("Shulker Box", class_2246.field_10603);
        choices.put("Furnace", class_2246.field_10181);
        choices.put("Blast Furnace", class_2246.field_16333);
        choices.put("Smoker", class_2246.field_16334);
        choices.put("Barrel", class_2246.field_16328);
        choices.put("Enchanting Table", class_2246.field_10485);
        choices.put("Piston", class_2246.field_10560);
        choices.put("Hopper", class_2246.field_10312);
        return choices;
    }

    int color(class_2586 blockEntity) {
        if (blockEntity instanceof class_2646 && this.chests.getValue() && this.itemFilter.includes(class_2246.field_10380)) {
            return 0xC85B00;
        }
        // A trapped chest is a chest entity too, but only its own filter entry selects it
        if (blockEntity instanceof class_2595 && !(blockEntity instanceof class_2646) && this.chests.getValue() && this.itemFilter.includes(class_2246.field_10034)) {
            return 0x9C5B00;
        }
        if (blockEntity instanceof class_2611 && this.enderChests.getValue() && this.itemFilter.includes(class_2246.field_10443)) {
            return 0x7500FF;
        }
        if (blockEntity instanceof class_2636 && this.spawners.getValue() && this.itemFilter.includes(class_2246.field_10260)) {
            return 0x8A7EA6;
        }
        if (blockEntity instanceof class_2627 && this.shulkers.getValue() && this.itemFilter.includes(class_2246.field_10603)) {
            return 0x86009E;
        }
        if (blockEntity instanceof class_3720 && this.furnaces.getValue() && this.itemFilter.includes(class_2246.field_16333)) {
            return 0x7D7D7D;
        }
        if (blockEntity instanceof class_3723 && this.furnaces.getValue() && this.itemFilter.includes(class_2246.field_16334)) {
            return 0x7D7D7D;
        }
        if (blockEntity instanceof class_3866 && this.furnaces.getValue() && this.itemFilter.includes(class_2246.field_10181)) {
            return 0x7D7D7D;
        }
        if (blockEntity instanceof class_3719 && this.barrels.getValue() && this.itemFilter.includes(class_2246.field_16328)) {
            return 0xFF8C8C;
        }
        if (blockEntity instanceof class_2605 && this.enchanting.getValue() && this.itemFilter.includes(class_2246.field_10485)) {
            return 0x5050FF;
        }
        if (blockEntity instanceof class_2669 && this.pistons.getValue() && this.itemFilter.includes(class_2246.field_10560)) {
            return 0x23E200;
        }
        if (blockEntity instanceof class_2614 && this.hoppers.getValue() && this.itemFilter.includes(class_2246.field_10312)) {
            return 0x64C8FF;
        }
        return -1;
    }

    void render(WorldRenderContext context) {
        if (!this.isEnabled()) {
            return;
        }
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null) {
            return;
        }
        class_243 cam = mc.field_1773.method_19418().method_71156();
        class_243 forward = class_243.method_1030(mc.field_1773.method_19418().method_19329(), mc.field_1773.method_19418().method_19330()).method_1029();
        class_243 start = forward.method_1021(0.25);
        int distance = mc.field_1690.method_38521();
        class_1923 center = mc.field_1724.method_31476();
        Set<class_2338> seen = new HashSet<>();
        for (int cx = -distance; cx <= distance; ++cx) {
            for (int cz = -distance; cz <= distance; ++cz) {
                class_2818 chunk = mc.field_1687.method_2935().method_12126(center.field_9181 + cx, center.field_9180 + cz, false);
                if (chunk == null) continue;
                for (class_2586 blockEntity : chunk.method_12214().values()) {
                    int color;
                    if (!seen.add(blockEntity.method_11016()) || (color = this.color(blockEntity)) < 0) continue;
                    class_238 bounds = new class_238(blockEntity.method_11016()).method_1011(0.0625);
                    RenderUtils.box(context, bounds, cam, color, this.alpha.getValue());
                    RenderUtils.outline(context, bounds, cam, 0xFF000000 | color);
                    if (!this.tracers.getValue()) continue;
                    class_243 target = bounds.method_1005().method_1020(cam);
                    class_243 end = target.method_1033() > 24.0 ? target.method_1029().method_1021(24.0) : target;
                    RenderUtils.line(context, start, end, 0xFF000000 | color);
                }
            }
        }
    }
}
