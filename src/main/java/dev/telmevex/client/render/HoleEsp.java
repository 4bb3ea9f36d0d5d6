/*
 * Finds vertical shafts of air with a block on all four horizontal sides, at least Min Depth deep,
 * and draws a box at the top of each. onTick checks one column per tick across a square grid of
 * radius Range blocks around the player, storing the top air block of each qualifying shaft in
 * holes. render draws a copy of that set.
 */
package dev.telmevex.client.render;

import com.telmevex.module.Category;
import com.telmevex.setting.Setting;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;

public final class HoleEsp extends com.telmevex.module.Module {
    public final Setting<Integer> alpha = new Setting<>("Fill Alpha", 60, 0, 255);
    public final Setting<Integer> outlineAlpha = new Setting<>("Outline Alpha", 180, 0, 255);
    public final Setting<Integer> range = new Setting<>("Range", 64, 16, 128);
    public final Setting<Integer> minDepth = new Setting<>("Min Depth", 16, 10, 50);
    public final Setting<Boolean> showOutline = new Setting<>("Show Outline", true);
    public final Setting<Boolean> gradient = new Setting<>("Gradient Fill", true);
    /**
     * Only the four horizontal neighbours are tested; the blocks above and below are not.
     */
    private static final List<class_2350> SIDES = List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    private final Set<class_2338> holes = new HashSet<>();
    private int cursor;

    public HoleEsp() {
        super("Hole ESP", Category.RENDER);
        for (Setting<?> setting : List.of(alpha, outlineAlpha, range, minDepth, showOutline, gradient))
            addSetting(setting);
    }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        // Check one block column per tick around the player
        int radius = range.getValue();
        int side = radius * 2 + 1;
        // At Range 64 the side is 129, so a full sweep covers 16641 columns, one per tick.
        int index = cursor++ % (side * side);
        int x = mc.field_1724.method_31477() - radius + index % side;
        int z = mc.field_1724.method_31479() - radius + index / side;
        // The search starts no more than 16 blocks above the player's feet and never above the
        // world's top.
        int top = Math.min(mc.field_1687.method_31600(), mc.field_1724.method_31478() + 16);
        int bottom = mc.field_1687.method_31607();
        // A rescan finds the column afresh, so a hole since filled in is dropped
        holes.removeIf(hole -> hole.method_10263() == x && hole.method_10260() == z);

        // Stopping at bottom + Min Depth leaves room for a full shaft; with bottom −64 and Min
        // Depth 16, the lowest start is −48.
        for (int y = top; y >= bottom + minDepth.getValue(); y--) {
            class_2338 p = new class_2338(x, y, z);
            if (!walledAir(mc, p)) continue;
            int depth = 0;
            while (y - depth >= bottom && walledAir(mc, p.method_10087(depth))) depth++;
            if (depth >= minDepth.getValue()) {
                holes.add(p);
                // Only the highest qualifying block of a column is stored.
                break;
            }
        }
        // The squared compare makes this a sphere around the player, for example 4096 at Range 64,
        // so the square grid's corners are pruned.
        holes.removeIf(hole -> hole.method_19770(mc.field_1724.method_73189()) > radius * radius);
    }

    // Air with a block on each of its four sides, so the open air above the ground is no hole
    private static boolean walledAir(class_310 mc, class_2338 pos) {
        if (!mc.field_1687.method_8320(pos).method_26215()) return false;
        for (class_2350 side : SIDES)
            if (mc.field_1687.method_8320(pos.method_10093(side)).method_26215()) return false;
        return true;
    }

    void render(WorldRenderContext context) {
        if (!isEnabled()) return;
        class_310 mc = class_310.method_1551();
        class_243 cam = mc.field_1773.method_19418().method_71156();
        for (class_2338 hole : List.copyOf(holes))
            RenderUtils.box(context, new class_238(hole).method_1014(0.02), cam, 0x00FF00, alpha.getValue());
    }

    @Override public void onDisable() { holes.clear(); }
    @Override public void onWorldChange() { holes.clear(); }
}
