/*
 * Scans the loaded chunks around the player for block and block-entity patterns, publishes one
 * matching chunk and draws it in the world. onTick drives everything. It starts a full scan every
 * scanDelay milliseconds, or otherwise a quick scan every 200 ms, by queuing the loaded chunk
 * positions in range. It then drains that queue a few chunks per tick. A full scan keeps the first
 * chunk that passes detectSignals, but gives way to a chunk with three powered field_10450 blocks;
 * a quick scan stops at the first such chunk. The hit goes into foundChunks, is scored against its
 * neighbours by calcBest and announced by notifyFound, and render draws that state each frame.
 */
package dev.telmevex.client.donut;

import com.telmevex.module.Category;
import com.telmevex.setting.KeybindSetting;
import com.telmevex.setting.ModeSetting;
import com.telmevex.setting.Setting;

import dev.telmevex.client.render.RenderUtils;

import java.awt.Color;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1109;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3481;
import net.minecraft.class_4482;

public final class ChunkFinderModule extends com.telmevex.module.Module {
    /**
     * World Y at which every slab and the scan circle are drawn; slabs start here and are 0.05 or
     * 0.06 tall.
     */
    private static final double RENDER_Y = 63;
    /**
     * Minimum gap between quick scans, checked only while no scan is running.
     */
    private static final long QUICK_SCAN_MS = 200;
    /**
     * Lifetime of the circle started with each full scan; onTick clears animationActive once it
     * has passed.
     */
    private static final long SCAN_ANIMATION_MS = 800;
    /**
     * Line segments per ring, so each one spans 2π/96 radians, or 3.75 degrees.
     */
    private static final int CIRCLE_SEGMENTS = 96;
    /**
     * Blocks counted toward ChunkStats.storages by analyze, both through block entities and
     * through block cells.
     */
    private static final Set<class_2248> STORAGE = Set.of(class_2246.field_10034, class_2246.field_10380, class_2246.field_10443,
        class_2246.field_16328, class_2246.field_10312, class_2246.field_10181, class_2246.field_16333, class_2246.field_16334,
        class_2246.field_10200, class_2246.field_10228, class_2246.field_10603, class_2246.field_9980);

    public final KeybindSetting keybind = new KeybindSetting("Keybind");
    /**
     * Milliseconds between full scans; the first tick after reset starts one at once because
     * lastFullScan is zero.
     */
    public final Setting<Integer> scanDelay = new Setting<>("Scan Delay Ms", 20000, 1000, 60000);
    /**
     * Upper bound on the scan radius in chunks. With 12, the square is 25 by 25, so up to 625
     * chunks.
     */
    public final Setting<Integer> viewDistanceClamp = new Setting<>("View Distance Clamp", 12, 2, 32);
    /**
     * Queue entries polled per tick, and unloaded entries use up budget too; 625 chunks at 4 per
     * tick take 157 ticks.
     */
    public final Setting<Integer> chunksPerTick = new Setting<>("Chunks Per Tick", 4, 1, 16);
    public final Setting<Boolean> chatNotify = new Setting<>("Chat Notify", true);
    public final Setting<Boolean> soundNotify = new Setting<>("Sound Notify", true);
    /**
     * Seconds during which the same chunk is not announced twice; 0 turns the check off.
     */
    public final Setting<Integer> notifyCooldown = new Setting<>("Notify Cooldown", 30, 0, 300);
    public final Setting<Color> sideColor = new Setting<>("Side Color", new Color(0, 255, 0, 40));
    public final Setting<Color> lineColor = new Setting<>("Line Color", new Color(0, 255, 0, 255));
    public final ModeSetting shapeMode = new ModeSetting("Shape Mode", "Both", "Both", "Sides", "Lines");

    /**
     * Published hits keyed by packed chunk position, valued "repeater" or "normal". Every publish
     * clears the map before putting, so it holds at most one entry.
     */
    private final Map<Long, String> foundChunks = new ConcurrentHashMap<>();
    private final Queue<Long> scanQueue = new ArrayDeque<>();
    /**
     * Every loaded position queued by the latest startScan. calcBest draws its neighbours from
     * this list, so it must stay intact until the scan's hit has been scored.
     */
    private final List<Long> currentScanPositions = new ArrayList<>();
    private boolean scanning;
    private boolean quickScan;
    private boolean animationActive;
    /**
     * First matching chunk of the running full scan; it and foundType are reset at each scan start
     * and after each publish.
     */
    private Long foundCandidate;
    private String foundType = "normal";
    private long lastFullScan;
    private long lastQuickScan;
    private long animationStart;
    private long lastNotifyMs;
    private Long lastNotifiedPos;
    /**
     * Scored result of the last publish; render draws it until reset.
     */
    private ScoreResult bestResult;

    public ChunkFinderModule() {
        super("Chunk Finder", Category.DONUT, "Nova Chunk Finder", "NovaChunkFinder", "nova-chunk-finder");
        setDescription("Tuff/base chunk finder with safe incremental scanning");
        for (Setting<?> setting : List.of(keybind, scanDelay, viewDistanceClamp, chunksPerTick, chatNotify, soundNotify,
            notifyCooldown, sideColor, lineColor, shapeMode)) addSetting(setting);
    }

    /**
     * Enabling, disabling and world changes all drop scan state and results, so positions from an
     * earlier world are never drawn.
     */
    @Override public void onEnable() { reset(); }
    @Override public void onDisable() { reset(); }
    @Override public void onWorldChange() { reset(); }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        // No scanning until a world and a player exist; startScan and calcBest dereference both.
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        long now = System.currentTimeMillis();
        // Ends the circle 800 ms after the full scan that started it.
        if (animationActive && now - animationStart > SCAN_ANIMATION_MS) animationActive = false;
        // A new scan starts only after the previous one has finished, and a due full scan wins
        // over a quick one. No quick scan starts while a full scan is still draining.
        if (!scanning) {
            if (now - lastFullScan >= scanDelay.getValue()) {
                lastFullScan = now;
                animationActive = true;
                animationStart = now;
                startScan(false);
            } else if (now - lastQuickScan >= QUICK_SCAN_MS) {
                lastQuickScan = now;
                startScan(true);
            }
        }
        // Also taken when startScan found nothing loaded in range and left scanning false.
        if (!scanning) return;
        int budget = chunksPerTick.getValue();
        // At most budget entries per tick; the rest wait for later ticks, which spreads the
        // per-block loops over time.
        for (int scanned = 0; scanned < budget && !scanQueue.isEmpty(); scanned++) {
            long packed = scanQueue.poll();
            class_1923 chunkPos = new class_1923(packed);
            // Chunks unloaded since queuing are skipped but still count against the budget.
            class_2818 chunk = mc.field_1687.method_2935().method_12126(chunkPos.field_9181, chunkPos.field_9180, false);
            if (chunk == null) continue;
            // Quick scans only look for powered repeaters and report the first hit immediately
            if (quickScan) {
                // The hit replaces any earlier result and ends the scan right here. The quick scan
                // therefore never reaches the publish code after the loop, which only a full scan
                // uses.
                if (hasPoweredRepeaters(chunk, 3)) {
                    foundChunks.clear();
                    foundChunks.put(packed, "repeater");
                    bestResult = calcBest(packed);
                    scanQueue.clear();
                    scanning = false;
                    notifyFound(packed, "repeater", bestResult, now);
                    return;
                }
                continue;
            }
            // In a full scan, a chunk with three powered field_10450 blocks overrides any earlier
            // detectSignals candidate and empties the queue.
            if (hasPoweredRepeaters(chunk, 3)) {
                foundCandidate = packed;
                foundType = "repeater";
                scanQueue.clear();
                break;
            }
            // Only the first chunk that passes detectSignals is kept. Later chunks are still
            // checked for powered field_10450 blocks, so one of them can replace it.
            if (foundCandidate == null) {
                ChunkSignal signal = detectSignals(chunk);
                if (signal.matches()) {
                    foundCandidate = packed;
                    foundType = signal.repeater() ? "repeater" : "normal";
                }
            }
        }
        // Scan still in progress; the next tick continues from the queue.
        if (!scanQueue.isEmpty()) return;
        // Queue drained. A full scan publishes its candidate, if it has one; a quick scan without
        // a hit leaves earlier results in place.
        scanning = false;
        if (!quickScan && foundCandidate != null) {
            foundChunks.clear();
            foundChunks.put(foundCandidate, foundType);
            bestResult = calcBest(foundCandidate);
            notifyFound(foundCandidate, foundType, bestResult, now);
        }
        foundCandidate = null;
        foundType = "normal";
    }

    /**
     * Queues the loaded chunks in a square around the player's chunk and reports whether a scan
     * began. While another scan runs it changes nothing. When nothing is loaded in range, it has
     * already cleared the queue and the position list but leaves scanning false.
     */
    private boolean startScan(boolean quick) {
        class_310 mc = class_310.method_1551();
        if (scanning || mc.field_1687 == null || mc.field_1724 == null) return false;
        class_1923 playerPos = mc.field_1724.method_31476();
        // Radius is the smaller of field_1690's method_38521 value and the clamp; for 10 and 12 it
        // is 10, a 21 by 21 square.
        int distance = Math.min(mc.field_1690.method_38521(), viewDistanceClamp.getValue());
        currentScanPositions.clear();
        scanQueue.clear();
        foundCandidate = null;
        foundType = "normal";
        // Positions are visited x-major then z, so the queue and currentScanPositions follow that
        // order, and earlier entries win ties.
        for (int dx = -distance; dx <= distance; dx++) {
            for (int dz = -distance; dz <= distance; dz++) {
                int x = playerPos.field_9181 + dx;
                int z = playerPos.field_9180 + dz;
                class_2818 chunk = mc.field_1687.method_2935().method_12126(x, z, false);
                if (chunk == null) continue;
                // One long per position, the key shared by the queue, foundChunks and ScoreResult.
                long packed = class_1923.method_8331(x, z);
                currentScanPositions.add(packed);
                scanQueue.offer(packed);
            }
        }
        if (scanQueue.isEmpty()) return false;
        scanning = true;
        quickScan = quick;
        return true;
    }

    /**
     * Counts cells that are field_10450 with property field_12484 present and true, summed across
     * sections, and returns as soon as needed is reached. Sections that are null, flagged by
     * method_38292, or without any field_10450 per method_19523 are skipped before the 4096-cell
     * walk.
     */
    private static boolean hasPoweredRepeaters(class_2818 chunk, int needed) {
        int count = 0;
        for (class_2826 section : chunk.method_12006()) {
            if (section == null || section.method_38292()) continue;
            if (!section.method_19523(state -> state.method_27852(class_2246.field_10450))) continue;
            for (int x = 0; x < 16; x++)
                for (int y = 0; y < 16; y++)
                    for (int z = 0; z < 16; z++) {
                        class_2680 state = section.method_12254(x, y, z);
                        // method_28498 confirms the property exists on the state before
                        // method_11654 reads it.
                        if (state.method_27852(class_2246.field_10450) && state.method_28498(class_2741.field_12484) && state.method_11654(class_2741.field_12484)) {
                            count++;
                            if (count >= needed) return true;
                        }
                    }
        }
        return false;
    }

    /**
     * Returns on the first rule met, so rule order decides which one fires; only the field_10450
     * rule sets the repeater flag.
     */
    private static ChunkSignal detectSignals(class_2818 chunk) {
        // Any block entity standing on field_20422 or field_20421 that is a class_4482 with
        // method_23903 above zero matches at once, before any cell is read.
        for (class_2586 be : chunk.method_12214().values()) {
            class_2680 state = chunk.method_8320(be.method_11016());
            if ((state.method_27852(class_2246.field_20422) || state.method_27852(class_2246.field_20421)) && be instanceof class_4482 hive) {
                if (hive.method_23903() > 0) return new ChunkSignal(true, false);
            }
        }
        // Counters run over the whole chunk, so 30 matching cells in one section and 20 in another
        // reach the limit of 50.
        int cobbled = 0, vines = 0, seagrass = 0, flowers = 0, repeaters = 0;
        int bottomY = chunk.method_31607();
        class_2826[] sections = chunk.method_12006();
        for (int sectionIndex = 0; sectionIndex < sections.length; sectionIndex++) {
            class_2826 section = sections[sectionIndex];
            if (section == null || section.method_38292()) continue;
            // World Y of the section's bottom layer: with bottomY -64, section 4 starts at 0 and
            // section 5 at 16, so the 0 to 20 band covers parts of two sections.
            int baseY = bottomY + sectionIndex * 16;
            for (int x = 0; x < 16; x++)
                for (int y = 0; y < 16; y++)
                    for (int z = 0; z < 16; z++) {
                        int worldY = baseY + y;
                        class_2680 state = section.method_12254(x, y, z);
                        // Because && short-circuits, a counter rises only when the height and
                        // block checks before it pass.
                        if (worldY >= 0 && worldY <= 20 && state.method_27852(class_2246.field_29031) && ++cobbled >= 50)
                            return new ChunkSignal(true, false);
                        if (state.method_27852(class_2246.field_10597) && ++vines >= 150) return new ChunkSignal(true, false);
                        if (worldY <= 70 && (state.method_27852(class_2246.field_10376) || state.method_27852(class_2246.field_10238)) && ++seagrass >= 70)
                            return new ChunkSignal(true, false);
                        if (worldY <= 70 && state.method_26164(class_3481.field_20339) && ++flowers >= 6)
                            return new ChunkSignal(true, false);
                        // Counts field_10450 in any state, powered or not; three of them make a
                        // repeater-type candidate.
                        if (state.method_27852(class_2246.field_10450) && ++repeaters >= 3) return new ChunkSignal(true, true);
                    }
        }
        return new ChunkSignal(false, false);
    }

    // Picks the scanned chunk within 7 chunks of the source with the best distance-penalized score
    private ScoreResult calcBest(long sourcePacked) {
        class_310 mc = class_310.method_1551();
        class_1923 source = new class_1923(sourcePacked);
        long best = sourcePacked;
        // Starting at -1 lets the first loaded neighbour win even with an adjusted score of 0. If
        // none is loaded, best stays the source with raw 0, giving a chance of 25.
        int bestScore = -1;
        int bestRaw = 0;
        for (long packed : currentScanPositions) {
            class_1923 pos = new class_1923(packed);
            // Only positions within 7 chunks on both axes, a 15 by 15 square, are considered.
            if (Math.abs(pos.field_9181 - source.field_9181) > 7 || Math.abs(pos.field_9180 - source.field_9180) > 7) continue;
            class_2818 chunk = mc.field_1687.method_2935().method_12126(pos.field_9181, pos.field_9180, false);
            if (chunk == null) continue;
            ChunkStats stats = analyze(chunk);
            int raw = stats.score();
            int distance = Math.abs(pos.field_9181 - source.field_9181) + Math.abs(pos.field_9180 - source.field_9180);
            // Costs 3 points per chunk of Manhattan distance, floored at 0: raw 60 at 2 east and 3
            // north gives 60 - 15 = 45.
            int adjusted = Math.max(0, raw - distance * 3);
            // Strictly greater, so on a tie the position earlier in scan order stays.
            if (adjusted > bestScore) {
                bestScore = adjusted;
                bestRaw = raw;
                best = packed;
            }
        }
        // Chance is 25 plus half the raw score, kept within 20 to 99: raw 100 gives 75, and raw
        // 160 gives 105, which becomes 99.
        return new ScoreResult(sourcePacked, best, Math.max(20, Math.min(99, 25 + bestRaw / 2)), bestRaw);
    }

    /**
     * Tallies the counts used by score. Block entities on field_20422 or field_20421 add a hive
     * plus their method_23903 count, floored at 0. Other block entities whose block is in STORAGE
     * add to storages.
     */
    private static ChunkStats analyze(class_2818 chunk) {
        ChunkStats stats = new ChunkStats();
        for (class_2586 be : chunk.method_12214().values()) {
            class_2680 state = chunk.method_8320(be.method_11016());
            if (state.method_27852(class_2246.field_20422) || state.method_27852(class_2246.field_20421)) {
                stats.beehives++;
                if (be instanceof class_4482 hive) stats.bees += Math.max(0, hive.method_23903());
            } else if (isStorage(state.method_26204())) stats.storages++;
        }
        int bottomY = chunk.method_31607();
        class_2826[] sections = chunk.method_12006();
        for (int sectionIndex = 0; sectionIndex < sections.length; sectionIndex++) {
            class_2826 section = sections[sectionIndex];
            if (section == null || section.method_38292()) continue;
            int baseY = bottomY + sectionIndex * 16;
            for (int x = 0; x < 16; x++)
                for (int y = 0; y < 16; y++)
                    for (int z = 0; z < 16; z++) {
                        int worldY = baseY + y;
                        class_2680 state = section.method_12254(x, y, z);
                        class_2248 block = state.method_26204();
                        // The else-if chain puts each cell in at most one category, tested in this
                        // order, so a cell that matches an earlier rule never reaches the later
                        // ones.
                        if (worldY <= 70 && (state.method_27852(class_2246.field_10376) || state.method_27852(class_2246.field_10238))) stats.seagrass++;
                        else if (worldY <= 70 && state.method_26164(class_3481.field_20339)) stats.flowers++;
                        else if (state.method_27852(class_2246.field_10597)) stats.vines++;
                        else if (worldY >= 0 && worldY <= 20 && state.method_27852(class_2246.field_29031)) stats.cobbled++;
                        else if (state.method_27852(class_2246.field_10450)) {
                            // Every field_10450 cell counts, and those with field_12484 true count
                            // again as powered, worth 28 more in score.
                            stats.repeaters++;
                            if (state.method_28498(class_2741.field_12484) && state.method_11654(class_2741.field_12484)) stats.poweredRepeaters++;
                        } else if (isStorage(block)) stats.storages++;
                    }
        }
        return stats;
    }

    private static boolean isStorage(class_2248 block) {
        return STORAGE.contains(block);
    }

    /**
     * Announces a hit by sound, chat or both, unless both are off or the same position was
     * announced within the cooldown. With a 30 s cooldown, the same chunk found again 10 s later
     * stays silent, while a different chunk is announced at once and restarts the timer.
     */
    private void notifyFound(long packed, String type, ScoreResult result, long now) {
        if (!chatNotify.getValue() && !soundNotify.getValue()) return;
        long cooldown = notifyCooldown.getValue() * 1000L;
        // The null check comes first, so unboxing lastNotifiedPos for the comparison cannot fail.
        if (lastNotifiedPos != null && lastNotifiedPos == packed && now - lastNotifyMs < cooldown) return;
        lastNotifiedPos = packed;
        lastNotifyMs = now;
        class_1923 pos = new class_1923(packed);
        // Without a result it reports 40% and the hit chunk itself as the best position.
        int chance = result == null ? 40 : result.chance();
        class_1923 best = result == null ? pos : new class_1923(result.bestPos());
        class_310 mc = class_310.method_1551();
        // Sound and chat are queued through mc.execute, and settings and player are read again
        // when the task runs.
        mc.execute(() -> {
            if (soundNotify.getValue()) mc.method_1483().method_4873(class_1109.method_4757(class_3417.field_14627, 1.0f, 1.0f));
            if (chatNotify.getValue() && mc.field_1724 != null) {
                String label = "repeater".equals(type) ? "Repeater chunk found" : "Chunk found";
                mc.field_1724.method_7353(class_2561.method_43470("§8[§aChunk Finder§8] §7" + label + " at " + pos.field_9181 + ", " + pos.field_9180
                    + " §7| Base chance: §f" + chance + "% near " + best.field_9181 + ", " + best.field_9180), false);
            }
        });
    }

    /**
     * Each frame draws the scan circle, a slab around each published hit and, if one exists, the
     * best-scored chunk in the configured colours.
     */
    void render(WorldRenderContext context) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;
        // Camera position, passed to every draw so shapes are placed relative to it.
        class_243 camera = mc.field_1773.method_19418().method_71156();
        renderScanCircle(context, camera);
        for (var entry : foundChunks.entrySet()) {
            class_1923 pos = new class_1923(entry.getKey());
            double x = pos.method_8326();
            double z = pos.method_8328();
            // Repeater hits get a fainter outer slab plus a denser inner one.
            int alpha = "repeater".equals(entry.getValue()) ? 40 : 120;
            // The slab runs from 16 below to 32 above the method_8326 and method_8328 coordinates
            // on each axis, 48 blocks across.
            renderBox(context, camera, new class_238(x - 16, RENDER_Y, z - 16, x + 32, RENDER_Y + 0.05, z + 32), 0x00FF00, alpha, 0xFF00FF00);
            if ("repeater".equals(entry.getValue()))
                renderBox(context, camera, new class_238(x + 4, RENDER_Y, z + 4, x + 12, RENDER_Y + 0.05, z + 12), 0x00FF00, 100, 0xFF00FF00);
        }
        if (bestResult != null) {
            class_1923 best = new class_1923(bestResult.bestPos());
            Color side = sideColor.getValue();
            Color line = lineColor.getValue();
            // The side colour is split into RGB and alpha for the fill, and the line colour keeps
            // its alpha. At 0.06 tall, this slab sits just above the 0.05 ones.
            renderBox(context, camera, new class_238(best.method_8326(), RENDER_Y, best.method_8328(), best.method_8327() + 1, RENDER_Y + 0.06, best.method_8329() + 1), side.getRGB() & 0x00FFFFFF, side.getAlpha(), line.getRGB());
        }
    }

    /**
     * Draws a ring at RENDER_Y around the player that grows and fades over SCAN_ANIMATION_MS. The
     * ease-out 1-(1-p)² grows fast at first: at p = 0.5 the radius is 0.75 × 140 = 105 and alpha
     * is round(120 × 0.5) = 60.
     */
    private void renderScanCircle(WorldRenderContext context, class_243 camera) {
        class_310 mc = class_310.method_1551();
        if (!animationActive) return;
        float progress = Math.min(1f, (System.currentTimeMillis() - animationStart) / (float) SCAN_ANIMATION_MS);
        float easeOut = 1f - (1f - progress) * (1f - progress);
        double radius = easeOut * 140;
        int alpha = Math.round(120f * (1f - progress));
        // At the first instant the radius is 0 and at the end alpha is 0, so neither draws
        // anything.
        if (radius <= 0 || alpha <= 0) return;
        double centerX = mc.field_1724.method_23317();
        double centerZ = mc.field_1724.method_23321();
        class_243 previous = circlePoint(centerX, centerZ, radius, 0, camera);
        // Segment 96 lands on angle 2π, closing the ring at its start point.
        for (int segment = 1; segment <= CIRCLE_SEGMENTS; segment++) {
            class_243 next = circlePoint(centerX, centerZ, radius, Math.PI * 2 * segment / CIRCLE_SEGMENTS, camera);
            // White, with the computed alpha in the top byte.
            RenderUtils.line(context, previous, next, (alpha << 24) | 0x00FFFFFF);
            previous = next;
        }
    }

    /**
     * Ring point made relative to the camera, with x from cosine, z from sine and Y fixed at
     * RENDER_Y.
     */
    private static class_243 circlePoint(double x, double z, double radius, double angle, class_243 camera) {
        return new class_243(x + Math.cos(angle) * radius - camera.field_1352, RENDER_Y - camera.field_1351, z + Math.sin(angle) * radius - camera.field_1350);
    }

    /**
     * The fill is drawn unless the mode is Lines and the outline unless it is Sides, so Both draws
     * each.
     */
    private void renderBox(WorldRenderContext context, class_243 camera, class_238 box, int rgb, int alpha, int lineArgb) {
        if (!shapeMode.is("Lines")) RenderUtils.box(context, box, camera, rgb, alpha);
        if (!shapeMode.is("Sides")) RenderUtils.outline(context, box, camera, lineArgb);
    }

    /**
     * Zeroing the timestamps makes the next tick start a full scan along with its circle.
     */
    private void reset() {
        foundChunks.clear();
        scanQueue.clear();
        currentScanPositions.clear();
        scanning = false;
        quickScan = false;
        animationActive = false;
        foundCandidate = null;
        foundType = "normal";
        lastNotifyMs = 0;
        lastQuickScan = 0;
        lastFullScan = 0;
        lastNotifiedPos = null;
        bestResult = null;
    }

    /**
     * matches means a detectSignals rule fired; repeater means the rule that fired was the
     * field_10450 count.
     */
    private record ChunkSignal(boolean matches, boolean repeater) {}
    /**
     * source is the hit, bestPos the chosen neighbour, chance the clamped percentage and rawScore
     * the undiscounted score of bestPos.
     */
    private record ScoreResult(long source, long bestPos, int chance, int rawScore) {}

    private static final class ChunkStats {
        int beehives, bees, cobbled, vines, seagrass, flowers, repeaters, poweredRepeaters, storages;

        /**
         * Each category is capped before summing, so no single kind of block dominates, and the
         * total is at most 545. Two hives with 3 bees give min(90, 44 + 30) = 74, and 40
         * field_29031 cells add 20.
         */
        int score() {
            int value = Math.min(90, beehives * 22 + bees * 10);
            value += Math.min(65, cobbled / 2);
            value += Math.min(55, vines / 4);
            value += Math.min(70, seagrass);
            value += Math.min(75, flowers * 12);
            value += Math.min(90, repeaters * 16 + poweredRepeaters * 28);
            return value + Math.min(100, storages * 18);
        }
    }
}
