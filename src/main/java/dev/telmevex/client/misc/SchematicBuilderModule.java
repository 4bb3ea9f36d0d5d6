package dev.telmevex.client.misc;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import dev.telmevex.client.render.RenderUtils;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

public final class SchematicBuilderModule extends Module {
    public final Setting<String> file = new Setting<>("File", "schematic");
    public final Setting<Float> range = new Setting<>("Range", 4.5F, 1F, 6F);
    public final Setting<Integer> delay = new Setting<>("Delay", 2, 0, 20);

    private final Map<class_2338, class_2248> blocks = new LinkedHashMap<>();
    private int wait;

    public SchematicBuilderModule() {
        super("Schematic Builder", Category.MISC);
        addSetting(file);
        addSetting(range);
        addSetting(delay);
        setDescription("Builds a structure file around where you enable it");
    }

    @Override
    public void onEnable() {
        class_310 mc = class_310.method_1551();
        blocks.clear();
        wait = 0;
        if (mc.field_1724 == null) {
            setEnabled(false);
            return;
        }
        Path path = FabricLoader.getInstance().getConfigDir().resolve("telmevex/schematics/" + file.getValue() + ".nbt");
        try {
            class_2487 root = class_2507.method_30613(path, class_2505.method_53898());
            class_2499 palette = root.method_10554("palette").orElseThrow();
            List<class_2248> paletteBlocks = new ArrayList<>();
            for (int i = 0; i < palette.size(); i++) {
                class_2960 id = class_2960.method_12829(palette.method_10602(i).orElseThrow().method_10558("Name").orElseThrow());
                paletteBlocks.add(id != null && class_7923.field_41175.method_10250(id) ? class_7923.field_41175.method_63535(id) : null);
            }
            class_2499 list = root.method_10554("blocks").orElseThrow();
            for (int i = 0; i < list.size(); i++) {
                class_2487 entry = list.method_10602(i).orElseThrow();
                class_2499 pos = entry.method_10554("pos").orElseThrow();
                class_2248 block = paletteBlocks.get(entry.method_10550("state").orElseThrow());
                if (block != null && !block.method_9564().method_26215()) {
                    blocks.put(new class_2338(mc.field_1724.method_31477() + pos.method_10600(0).orElseThrow(),
                            mc.field_1724.method_31478() + pos.method_10600(1).orElseThrow(),
                            mc.field_1724.method_31479() + pos.method_10600(2).orElseThrow()), block);
                }
            }
        } catch (Exception e) {
            blocks.clear();
            mc.field_1724.method_7353(class_2561.method_43470("§cSchematic Builder §7» cannot read §f" + path + "§7 (" + e + ")"), false);
            setEnabled(false);
        }
    }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) {
            return;
        }
        if (wait > 0) {
            wait--;
            return;
        }
        class_243 eye = mc.field_1724.method_33571();
        double bestDistanceSq = range.getValue() * range.getValue();
        class_3965 hit = null;
        int slot = -1;
        for (Map.Entry<class_2338, class_2248> entry : blocks.entrySet()) {
            class_2338 pos = entry.getKey();
            double distanceSq = pos.method_46558().method_1025(eye);
            if (distanceSq > bestDistanceSq || mc.field_1687.method_8320(pos).method_26204() == entry.getValue()) {
                continue;
            }
            int itemSlot = hotbarSlot(mc, entry.getValue());
            class_3965 face = face(mc, pos);
            if (itemSlot >= 0 && face != null) {
                bestDistanceSq = distanceSq;
                hit = face;
                slot = itemSlot;
            }
        }
        if (hit != null) {
            mc.field_1724.method_31548().method_61496(slot);
            mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, hit);
            mc.field_1724.method_6104(class_1268.field_5808);
            wait = delay.getValue() - 1;
        }
    }

    private static int hotbarSlot(class_310 mc, class_2248 block) {
        for (int i = 0; i < 9; i++) {
            class_1799 stack = mc.field_1724.method_31548().method_5438(i);
            if (!stack.method_7960() && stack.method_7909() == block.method_8389()) {
                return i;
            }
        }
        return -1;
    }

    private static class_3965 face(class_310 mc, class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbour = pos.method_10093(direction);
            if (!mc.field_1687.method_8320(neighbour).method_26215()) {
                class_243 point = pos.method_46558().method_1019(neighbour.method_46558()).method_1021(0.5);
                return new class_3965(point, direction.method_10153(), neighbour, false);
            }
        }
        return null;
    }

    public void render(WorldRenderContext context) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1687 == null) {
            return;
        }
        class_243 cam = mc.field_1773.method_19418().method_71156();
        for (Map.Entry<class_2338, class_2248> entry : blocks.entrySet()) {
            if (mc.field_1687.method_8320(entry.getKey()).method_26204() != entry.getValue()) {
                RenderUtils.box(context, new class_238(entry.getKey()), cam, 0x4FA3FF, 90);
            }
        }
    }

    @Override
    public void onDisable() {
        blocks.clear();
    }

    @Override
    public void onWorldChange() {
        if (isEnabled()) {
            setEnabled(false);
        }
    }
}
