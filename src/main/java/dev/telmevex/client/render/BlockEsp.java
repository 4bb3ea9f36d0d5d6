/*
 * Scans chunks around the player for the block types selected in the filter, one chunk every third
 * tick, and keeps the matching positions in a set that render then draws as coloured boxes with
 * optional tracers. onTick walks a square grid of chunks using the ever-growing scanIndex, and
 * scan replaces that chunk's entries in found with what it sees now. render works from a copy of
 * the set, and disabling the module or changing world empties it.
 */
package dev.telmevex.client.render;

import com.telmevex.module.Category;
import com.telmevex.setting.BlockFilterSetting;
import com.telmevex.setting.KeybindSetting;
import com.telmevex.setting.Setting;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_310;

public final class BlockEsp extends com.telmevex.module.Module {
    public final KeybindSetting keybind = new KeybindSetting("Keybind");
    /**
     * blockChoices is called twice, so the name-to-block map and the collection of its values come
     * from separate maps holding the same four blocks.
     */
    public final BlockFilterSetting itemFilter = new BlockFilterSetting("Item Filter", blockChoices(), blockChoices().values());
    public final Setting<Boolean> esp = new Setting<>("ESP", true);
    public final Setting<Boolean> tracers = new Setting<>("Tracers", false);
    public final Setting<Boolean> toast = new Setting<>("Toast", true);
    public final Setting<Integer> alpha = new Setting<>("Alpha", 200, 0, 255);
    public final Setting<Integer> range = new Setting<>("Range", 128, 32, 200);
    /**
     * Holds positions from every scanned chunk; a rescan swaps out one chunk's entries as a whole.
     */
    private final Set<class_2338> found = new HashSet<>();
    private int scanIndex;
    private int timer;

    public BlockEsp() {
        super("Block ESP", Category.RENDER);
        addSetting(keybind);
        addSetting(itemFilter);
        addSetting(toast);
        addSetting(esp);
        addSetting(tracers);
        addSetting(alpha);
        addSetting(range);
    }

    /**
     * Insertion order is kept, so the choices stay in the order they are put here.
     */
    private static LinkedHashMap<String, class_2248> blockChoices() {
        var blocks = new LinkedHashMap<String, class_2248>();
        blocks.put("Ancient Debris", class_2246.field_22109);
        blocks.put("Diamond Ore", class_2246.field_10442);
        blocks.put("Chest", class_2246.field_10034);
        blocks.put("Mob Spawner", class_2246.field_10260);
        return blocks;
    }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null || ++timer % 3 != 0) return;
        // Scan one chunk every third tick, walking the square around the player
        int radius = Math.min(range.getValue() / 16, mc.field_1690.method_42503().method_41753());
        int side = radius * 2 + 1;
        int total = side * side;
        // Cells are numbered row by row, with x varying fastest. With radius 6, side is 13 and
        // total is 169; index 20 gives cx = player chunk x + 1 and cz = player chunk z − 5.
        int index = scanIndex++ % Math.max(1, total);
        int cx = mc.field_1724.method_31476().field_9181 - radius + index % side;
        int cz = mc.field_1724.method_31476().field_9180 - radius + index / side;
        // scanIndex has already advanced, so an unloaded cell is skipped and the next call moves
        // on to the following cell.
        if (!mc.field_1687.method_8393(cx, cz)) return;
        scan(mc.field_1687.method_8497(cx, cz));
    }

    void scan(class_2818 chunk) {
        Set<class_2338> old = new HashSet<>();
        for (class_2338 p : found)
            if (p.method_10263() >> 4 == chunk.method_12004().field_9181 && p.method_10260() >> 4 == chunk.method_12004().field_9180) old.add(p);
        Set<class_2338> current = new HashSet<>();
        Set<class_2248> wanted = itemFilter.selected();

        class_2826[] sections = chunk.method_12006();
        int minSection = chunk.method_32891();
        for (int si = 0; si < sections.length; si++) {
            class_2826 section = sections[si];
            if (section == null || section.method_38292()) continue;
            // This whole-section test lets a section with no wanted state skip the 4096-block
            // walk.
            if (!section.method_19523(state -> wanted.contains(state.method_26204()))) continue;
            for (int y = 0; y < 16; y++)
                for (int z = 0; z < 16; z++)
                    for (int x = 0; x < 16; x++) {
                        var state = section.method_12254(x, y, z);
                        if (!wanted.contains(state.method_26204())) continue;
                        // World Y is (minSection + si) * 16 + y. For example, minSection −4, si 0
                        // and y 5 give −59.
                        current.add(new class_2338(chunk.method_12004().method_8326() + x, ((minSection + si) * 16) + y, chunk.method_12004().method_8328() + z));
                    }
        }
        // Removing the old entries and adding the current ones drops blocks that have gone since
        // the last pass.
        found.removeAll(old);
        found.addAll(current);
        // Only announce chunks that had no previously known matches
        if (toast.getValue() && !current.isEmpty() && old.isEmpty()) {
            class_310 mc = class_310.method_1551();
            if (mc.field_1724 != null) mc.field_1724.method_7353(class_2561.method_43470("§eBlock ESP §7» found §f" + current.size() + " selected block(s) §7in chunk " + chunk.method_12004().field_9181 + ", " + chunk.method_12004().field_9180), false);
        }
    }

    void render(WorldRenderContext context) {
        if (!isEnabled() || !esp.getValue()) return;
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;
        class_243 cam = mc.field_1773.method_19418().method_71156();
        // Squared so no square root is needed per block. Range 128 gives 16384.
        double maxDistanceSq = range.getValue() * range.getValue();
        for (class_2338 p : List.copyOf(found)) {
            // Distance is measured from the player, not from the camera.
            if (p.method_19770(mc.field_1724.method_73189()) > maxDistanceSq) continue;
            class_2248 block = mc.field_1687.method_8320(p).method_26204();
            // A found block mined or replaced since its chunk was scanned is not drawn
            if (!itemFilter.includes(block)) continue;
            // Spawner, diamond ore and chest each get their own colour. Every other block, ancient
            // debris included, is drawn yellow.
            int color = block == class_2246.field_10260 ? 0x8A7EA6 : block == class_2246.field_10442 ? 0x45DDF2 : block == class_2246.field_10034 ? 0xB36B22 : 0xFFFF00;
            class_238 bounds = new class_238(p);
            RenderUtils.box(context, bounds, cam, color, alpha.getValue());
            // The tracer runs from the zero vector, which is the camera in camera-relative space,
            // to the box centre, with alpha forced to full.
            if (tracers.getValue()) RenderUtils.line(context, class_243.field_1353, bounds.method_1005().method_1020(cam), 0xFF000000 | color);
        }
    }

    @Override public void onDisable() { found.clear(); }
    @Override public void onWorldChange() { found.clear(); }
}
