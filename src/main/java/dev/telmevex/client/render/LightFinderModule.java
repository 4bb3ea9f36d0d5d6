/*
 * Records blocks whose light level falls in a chosen range between two Y bounds, across the loaded
 * chunks within 3 chunks of the player, and draws them as tinted boxes. onTick refills a queue of
 * chunk keys when the player changes chunk, or every 10 ticks once the queue is empty, then scans
 * one queued chunk per tick. Results are stored per packed chunk position in lightBlocks, which
 * render reads up to a cap. Enabling, disabling and changing world all reset the state through
 * clear.
 */
package dev.telmevex.client.render;

import com.telmevex.module.Category;
import com.telmevex.setting.KeybindSetting;
import com.telmevex.setting.Setting;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1923;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2818;
import net.minecraft.class_310;
import net.minecraft.class_3532;

public final class LightFinderModule extends com.telmevex.module.Module {
    /**
     * The radius of 3 gives a 7×7 area of at most 49 chunks. MAX_BLOCKS caps the boxes drawn per
     * frame.
     */
    private static final int SCAN_RADIUS = 3, SCAN_INTERVAL = 10, MAX_BLOCKS = 50_000;
    public final KeybindSetting keybind = new KeybindSetting("Keybind");
    public final Setting<Integer> minLight = new Setting<>("Min Light", 1, 0, 15);
    public final Setting<Integer> maxLight = new Setting<>("Max Light", 15, 0, 15);
    public final Setting<Integer> minY = new Setting<>("Min Y", -51, -64, 320);
    public final Setting<Integer> maxY = new Setting<>("Max Y", 20, -64, 320);
    /**
     * Insertion order decides which chunks' blocks are drawn first once the cap is reached.
     */
    private final Map<Long, List<LightBlock>> lightBlocks = new LinkedHashMap<>();
    private final ArrayDeque<Long> scanQueue = new ArrayDeque<>();
    private class_1923 lastChunk;
    private int scanTimer;

    public LightFinderModule() {
        super("Light Finder", Category.RENDER);
        setDescription("Finds block-light levels in nearby loaded chunks between the configured Y levels");
        for (Setting<?> setting : List.of(keybind, minLight, maxLight, minY, maxY))
            addSetting(setting);
    }

    @Override public void onEnable() { clear(); }
    @Override public void onDisable() { clear(); }
    @Override public void onWorldChange() { clear(); }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        class_1923 current = mc.field_1724.method_31476();
        // lastChunk is null after clear, so the first tick always counts as a move.
        boolean moved = !current.equals(lastChunk);
        lastChunk = current;
        // This groups as moved || (timer && empty). Because of short-circuiting, scanTimer only
        // advances on ticks without a chunk change, and a move refills the queue even while it
        // still holds chunks.
        if (moved || ++scanTimer % SCAN_INTERVAL == 0 && scanQueue.isEmpty()) queueLoadedChunks(current);

        // Scan one queued chunk per tick
        Long packed = scanQueue.poll();
        if (packed == null) return;
        class_1923 pos = new class_1923(packed);
        class_2818 chunk = mc.field_1687.method_2935().method_12126(pos.field_9181, pos.field_9180, false);
        // A chunk unloaded since it was queued loses its stored results.
        if (chunk == null) {
            lightBlocks.remove(packed);
            return;
        }
        List<LightBlock> found = scanChunk(chunk, pos);
        // Only non-empty lists are stored, so render never loops over empty entries.
        if (found.isEmpty()) lightBlocks.remove(packed);
        else lightBlocks.put(packed, found);
    }

    private void queueLoadedChunks(class_1923 center) {
        class_310 mc = class_310.method_1551();
        // Clearing the queue first stops chunks queued around an earlier centre from being
        // scanned.
        scanQueue.clear();
        for (int deltaX = -SCAN_RADIUS; deltaX <= SCAN_RADIUS; deltaX++)
            for (int deltaZ = -SCAN_RADIUS; deltaZ <= SCAN_RADIUS; deltaZ++) {
                int x = center.field_9181 + deltaX, z = center.field_9180 + deltaZ;
                if (mc.field_1687.method_2935().method_12126(x, z, false) != null) scanQueue.offer(class_1923.method_8331(x, z));
            }
        // Drop results for chunks that have fallen out of range
        lightBlocks.keySet().removeIf(key -> {
            class_1923 pos = new class_1923(key);
            // Results are kept out to 4 chunks, one beyond the queued radius, so a chunk just past
            // the edge keeps its blocks.
            return Math.abs(pos.field_9181 - center.field_9181) > SCAN_RADIUS + 1 || Math.abs(pos.field_9180 - center.field_9180) > SCAN_RADIUS + 1;
        });
    }

    private List<LightBlock> scanChunk(class_2818 chunk, class_1923 chunkPos) {
        class_310 mc = class_310.method_1551();
        int lowLight = Math.min(minLight.getValue(), maxLight.getValue());
        int highLight = Math.max(minLight.getValue(), maxLight.getValue());
        // Swapped bounds still work, and Y is clamped to the world's height. With −51..20, each
        // chunk takes 72 layers × 256 = 18432 light reads.
        int lowY = Math.max(mc.field_1687.method_31607(), Math.min(minY.getValue(), maxY.getValue()));
        int highY = Math.min(mc.field_1687.method_31600(), Math.max(minY.getValue(), maxY.getValue()));
        List<LightBlock> result = new ArrayList<>();
        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (int y = lowY; y <= highY; y++)
            for (int x = 0; x < 16; x++)
                for (int z = 0; z < 16; z++) {
                    mutable.method_10103(chunkPos.method_8326() + x, y, chunkPos.method_8328() + z);
                    int level = mc.field_1687.method_8314(class_1944.field_9282, mutable);
                    if (level >= lowLight && level <= highLight)
                        result.add(new LightBlock(mutable.method_10063(), level));
                }
        return result;
    }

    void render(WorldRenderContext context) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null || lightBlocks.isEmpty()) return;
        class_243 camera = mc.field_1773.method_19418().method_71156();
        int rendered = 0;
        for (List<LightBlock> blocks : lightBlocks.values())
            for (LightBlock light : blocks) {
                // The counter advances before the load check, so skipped entries also count toward
                // the 50,000 cap.
                if (rendered++ >= MAX_BLOCKS) return;
                class_2338 pos = class_2338.method_10092(light.pos());
                if (!mc.field_1687.method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4)) continue;
                int argb = colorFor(light.level());
                // The top byte of argb becomes the alpha, which is 0x3C, or 60.
                RenderUtils.box(context, new class_238(pos).method_1014(0.01), camera, argb & 0xFFFFFF, argb >>> 24);
            }
    }

    // Dark for the lowest light level in range, towards yellow for the highest
    private int colorFor(int level) {
        int low = Math.min(minLight.getValue(), maxLight.getValue());
        int high = Math.max(minLight.getValue(), maxLight.getValue());
        // With Min 1 and Max 15, level 8 gives t = 0.5, for red 132, green 115 and blue 5. When
        // both bounds are equal, the divisor becomes 1 and t is 0 at that level.
        float t = class_3532.method_15363((float) (level - low) / Math.max(1, high - low), 0.0F, 1.0F);
        int red = (int) (10 + 245 * t), green = (int) (10 + 211 * t), blue = (int) (10 - 10 * t);
        return 0x3C000000 | red << 16 | green << 8 | blue;
    }

    /**
     * Resets the results, the queue, the last chunk and the timer together, so the next tick
     * rebuilds from scratch.
     */
    private void clear() { lightBlocks.clear(); scanQueue.clear(); lastChunk = null; scanTimer = 0; }
    /**
     * Holds the packed block position and its light level.
     */
    private record LightBlock(long pos, int level) {}
}
