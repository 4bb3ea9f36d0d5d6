package dev.telmevex.client.donut;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.KeybindSetting;
import com.telmevex.setting.Setting;

import dev.telmevex.client.render.RenderUtils;

import java.awt.Color;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_327;
import net.minecraft.class_4481;
import net.minecraft.class_4587;
import net.minecraft.class_5542;

public final class SusChunkFinderModule extends Module {

    private static final double CHUNK_Y = 63.0;
    private static final double CHUNK_TOP = 63.1;
    private static final double OUTLINE_STEP = 0.12;

    public final KeybindSetting keybind = new KeybindSetting("Keybind");
    public final Setting<Integer> spreadRadius = new Setting<>("Spread Radius", 4, 2, 16);
    public final Setting<Integer> sensitivity = new Setting<>("Sensitivity", 3, 1, 20);
    public final Setting<Boolean> numbers = new Setting<>("Numbers", true);
    public final Setting<Boolean> autoAdjust = new Setting<>("Auto Adjust", false);
    public final Setting<Boolean> amethyst = new Setting<>("Amethyst", true);
    public final Setting<Boolean> beeNest = new Setting<>("Bee Nest", true);
    public final Setting<Boolean> rotatedDeepslate = new Setting<>("Rotated Deepslate", true);
    public final Setting<Integer> alpha = new Setting<>("Alpha", 80, 1, 255);
    public final Setting<Color> color = new Setting<>("Color", Color.WHITE);

    private final Map<class_1923, Integer> heat = new ConcurrentHashMap<>();
    private final Map<class_1923, Integer> vetoes = new ConcurrentHashMap<>();
    private final Map<class_1923, Integer> chunkScore = new ConcurrentHashMap<>();
    private final Map<class_1923, Boolean> chunkUngrown = new ConcurrentHashMap<>();
    private final Map<class_1923, Set<class_2338>> chunkRotated = new ConcurrentHashMap<>();
    private final Map<class_1923, Integer> chunkSpread = new ConcurrentHashMap<>();
    private final Set<class_2338> rotatedPositions = ConcurrentHashMap.newKeySet();
    private final Set<class_1923> scannedChunks = ConcurrentHashMap.newKeySet();
    private ExecutorService scanner;

    public SusChunkFinderModule() {
        super("Sus Chunk", Category.DONUT);
        this.setDescription("Larp v7 suspicious-chunk heat map");
        for (final Setting<?> setting : List.of(this.keybind, this.spreadRadius, this.sensitivity, this.numbers,
                this.autoAdjust, this.amethyst, this.beeNest, this.rotatedDeepslate, this.alpha, this.color)) {
            this.addSetting(setting);
        }
    }

    @Override
    public void onEnable() {
        this.clearAll();
        this.startScanner();
        if (this.mc.field_1687 == null || this.mc.field_1724 == null)
            return;
        final int viewDistance = this.mc.field_1690.method_38521();
        final class_1923 playerChunk = this.mc.field_1724.method_31476();
        for (int x = playerChunk.field_9181 - viewDistance; x <= playerChunk.field_9181 + viewDistance; x++)
            for (int z = playerChunk.field_9180 - viewDistance; z <= playerChunk.field_9180 + viewDistance; z++) {
                final class_2818 chunk = this.mc.field_1687.method_2935().method_12126(x, z, false);
                if (chunk != null)
                    this.submitChunkScan(chunk);
            }
    }

    @Override
    public void onDisable() {
        if (this.scanner != null)
            this.scanner.shutdownNow();
        this.scanner = null;
        this.clearAll();
    }

    @Override
    public void onWorldChange() {
        this.clearAll();
    }

    public void chunkLoaded(final class_2818 chunk) {
        this.submitChunkScan(chunk);
    }

    private void startScanner() {
        if (this.scanner == null || this.scanner.isShutdown())
            this.scanner = Executors.newSingleThreadExecutor(task -> {
                final Thread thread = new Thread(task, "LarpSusChunk-Scan");
                thread.setDaemon(true);
                return thread;
            });
    }

    private void submitChunkScan(final class_2818 chunk) {
        if (this.scanner == null || this.scanner.isShutdown() || chunk == null)
            return;
        final class_1923 pos = chunk.method_12004();
        this.scanner.submit(() -> {
            try {
                if (this.mc.field_1687 == null)
                    return;
                this.updateChunk(pos, chunk);
                this.scannedChunks.add(pos);
            } catch (final Throwable ignored) {
            }
        });
    }

    private void updateChunk(final class_1923 pos, final class_2818 chunk) {
        final int distance = this.spreadRadius.getValue();
        final int previousScore = this.chunkScore.getOrDefault(pos, 0);
        final boolean previousUngrown = Boolean.TRUE.equals(this.chunkUngrown.get(pos));
        final Set<class_2338> previousRotated = this.chunkRotated.remove(pos);
        // Old heat and vetoes come off over the radius they were spread with, which the setting may no longer hold
        final int previousDistance = this.chunkSpread.getOrDefault(pos, distance);
        if (previousScore > 0)
            forEachSpread(pos, previousDistance, target -> this.heat.compute(target,
                    (key, value) -> {
                        final int left = (value == null ? 0 : value) - previousScore;
                        return left <= 0 ? null : left;
                    }));
        if (previousUngrown)
            forEachSpread(pos, previousDistance, this::removeVeto);
        if (previousRotated != null && !previousRotated.isEmpty())
            this.rotatedPositions.removeAll(previousRotated);

        final ChunkScore score = this.scoreChunk(pos, chunk);
        this.chunkScore.put(pos, score.selfHeat());
        this.chunkSpread.put(pos, distance);
        this.chunkUngrown.put(pos, score.hasUngrown());
        if (score.hasUngrown())
            forEachSpread(pos, distance, this::addVeto);
        if (score.selfHeat() > 0)
            forEachSpread(pos, distance, target -> this.heat.merge(target, score.selfHeat(), Integer::sum));
        if (!score.rotated().isEmpty()) {
            this.chunkRotated.put(pos, score.rotated());
            this.rotatedPositions.addAll(score.rotated());
        }
    }

    private void addVeto(final class_1923 pos) {
        this.vetoes.merge(pos, 1, Integer::sum);
    }

    private void removeVeto(final class_1923 pos) {
        this.vetoes.compute(pos, (key, value) -> {
            if (value == null)
                return null;
            final int left = value - 1;
            return left <= 0 ? null : left;
        });
    }

    private boolean isVetoed(final class_1923 pos) {
        return this.vetoes.containsKey(pos);
    }

    private ChunkScore scoreChunk(final class_1923 pos, final class_2818 chunk) {
        final class_2826[] sections = chunk.method_12006();
        final int bottomSectionCoord = chunk.method_32891();
        final int startX = pos.method_8326();
        final int startZ = pos.method_8328();
        int grownAmethyst = 0;
        int ungrownAmethyst = 0;
        int grownBeeNest = 0;
        int ungrownBeeNest = 0;
        final boolean donut = this.amethyst.getValue() && this.isDonutFolia();
        boolean anyBud = false;
        boolean anyCluster = false;
        final Set<class_2338> rotated = ConcurrentHashMap.newKeySet();
        for (int sectionIndex = 0; sectionIndex < sections.length; sectionIndex++) {
            final class_2826 section = sections[sectionIndex];
            if (section == null || section.method_38292())
                continue;
            final int sectionY = bottomSectionCoord + sectionIndex << 4;
            if (donut) {
                if (!anyBud && section.method_19523(SusChunkFinderModule::isBud))
                    anyBud = true;
                if (!anyCluster && section.method_19523(candidate -> candidate.method_27852(class_2246.field_27161)))
                    anyCluster = true;
            }
            for (int localX = 0; localX < 16; localX++)
                for (int localY = 0; localY < 16; localY++)
                    for (int localZ = 0; localZ < 16; localZ++) {
                        final class_2680 state = section.method_12254(localX, localY, localZ);
                        final int x = startX + localX;
                        final int y = sectionY + localY;
                        final int z = startZ + localZ;
                        if (this.amethyst.getValue() && !donut) {
                            if (state.method_27852(class_2246.field_27161))
                                grownAmethyst++;
                            else if (isBud(state) && state.method_28498(class_5542.field_27087)) {
                                final class_2350 facing = state.method_11654(class_5542.field_27087);
                                final class_2338 behind = new class_2338(x, y, z).method_10093(facing.method_10153());
                                if (this.mc.field_1687 != null
                                        && this.mc.field_1687.method_8320(behind).method_27852(class_2246.field_27160))
                                    ungrownAmethyst++;
                                else
                                    grownAmethyst++;
                            }
                        }
                        if (this.beeNest.getValue() && state.method_27852(class_2246.field_20421)
                                && state.method_28498(class_4481.field_20420))
                            if (state.method_11654(class_4481.field_20420) == 5)
                                grownBeeNest++;
                            else
                                ungrownBeeNest++;
                        if (this.rotatedDeepslate.getValue() && state.method_27852(class_2246.field_28888)
                                && state.method_28498(class_2465.field_11459)
                                && state.method_11654(class_2465.field_11459) != class_2350.class_2351.field_11052
                                && y >= 0 && y <= 60) {
                            final class_2338 blockPos = new class_2338(x, y, z);
                            boolean buried = true;
                            if (this.mc.field_1687 != null)
                                for (final class_2350 direction : class_2350.values())
                                    if (this.mc.field_1687.method_8320(blockPos.method_10093(direction)).method_26215()) {
                                        buried = false;
                                        break;
                                    }
                            if (buried)
                                rotated.add(blockPos);
                        }
                    }
        }
        if (donut)
            if (anyBud)
                ungrownAmethyst++;
            else if (anyCluster)
                grownAmethyst++;

        final int ungrown = (this.amethyst.getValue() ? ungrownAmethyst : 0)
                + (this.beeNest.getValue() ? ungrownBeeNest : 0);
        final int grown = (this.amethyst.getValue() ? grownAmethyst : 0) + (this.beeNest.getValue() ? grownBeeNest : 0);
        return new ChunkScore(grown, ungrown > 0, rotated);
    }

    private Set<class_1923> visible() {
        if (this.mc.field_1687 == null)
            return Set.of();
        final int minimum = this.sensitivity.getValue();
        final Map<class_1923, Integer> valid = new HashMap<>();
        for (final Map.Entry<class_1923, Integer> entry : this.heat.entrySet()) {
            final class_1923 pos = entry.getKey();
            if (entry.getValue() < minimum || this.isVetoed(pos)
                    || !this.mc.field_1687.method_8393(pos.field_9181, pos.field_9180))
                continue;
            int scannedNeighbours = 0;
            for (int x = -1; x <= 1; x++)
                for (int z = -1; z <= 1; z++)
                    if ((x != 0 || z != 0)
                            && this.scannedChunks.contains(new class_1923(pos.field_9181 + x, pos.field_9180 + z)))
                        scannedNeighbours++;
            if (scannedNeighbours >= 3)
                valid.put(pos, entry.getValue());
        }
        if (!this.autoAdjust.getValue())
            return valid.keySet();

        final Set<class_1923> seen = new HashSet<>();
        final Set<class_1923> result = new HashSet<>();
        for (final class_1923 start : valid.keySet()) {
            if (!seen.add(start))
                continue;
            final List<class_1923> component = new ArrayList<>();
            final Deque<class_1923> queue = new ArrayDeque<>();
            queue.add(start);
            while (!queue.isEmpty()) {
                final class_1923 current = queue.poll();
                component.add(current);
                for (final class_1923 neighbour : cardinalNeighbours(current))
                    if (valid.containsKey(neighbour) && seen.add(neighbour))
                        queue.add(neighbour);
            }
            int best = valid.get(component.getFirst());
            for (final class_1923 current : component)
                best = Math.max(best, valid.get(current));
            for (final class_1923 current : component)
                if (valid.get(current) == best)
                    result.add(current);
        }
        return result;
    }

    void render(final WorldRenderContext context) {
        if (this.mc.field_1687 == null)
            return;
        final Set<class_1923> visible = this.visible();
        final class_243 camera = this.mc.field_1773.method_19418().method_71156();
        final int rgb = this.color.getValue().getRGB() & 0xffffff;
        final int fillColor = (clampAlpha(this.alpha.getValue())) << 24 | rgb;
        final int edgeColor = 0xff000000 | rgb;
        final int outlineColor = 0xff000000 | darken(rgb, 0.5f);
        for (final class_1923 pos : visible)
            this.renderChunk(context, camera, pos, visible, fillColor, edgeColor, outlineColor);
        if (!this.rotatedPositions.isEmpty()) {
            this.rotatedPositions
                    .removeIf(stale -> !this.mc.field_1687.method_8393(stale.method_10263() >> 4,
                            stale.method_10260() >> 4));
            for (final class_2338 pos : this.rotatedPositions)
                RenderUtils.box(context, new class_238(pos), camera, rgb, this.alpha.getValue());
        }
        if (this.numbers.getValue())
            for (final class_1923 pos : visible) {
                final Integer value = this.heat.get(pos);
                if (value != null)
                    this.renderNumber(context, camera, pos, value);
            }
    }

    private void renderChunk(final WorldRenderContext context, final class_243 camera, final class_1923 pos,
            final Set<class_1923> visible, final int fillColor, final int edgeColor, final int outlineColor) {
        final double x1 = pos.method_8326();
        final double z1 = pos.method_8328();
        final double x2 = x1 + 16;
        final double z2 = z1 + 16;
        final boolean north = visible.contains(new class_1923(pos.field_9181, pos.field_9180 - 1));
        final boolean south = visible.contains(new class_1923(pos.field_9181, pos.field_9180 + 1));
        final boolean west = visible.contains(new class_1923(pos.field_9181 - 1, pos.field_9180));
        final boolean east = visible.contains(new class_1923(pos.field_9181 + 1, pos.field_9180));
        RenderUtils.quad(context, camera, fillColor, x1, CHUNK_Y, z1, x2, CHUNK_Y, z1, x2, CHUNK_Y, z2, x1, CHUNK_Y,
                z2);
        RenderUtils.quad(context, camera, fillColor, x1, CHUNK_TOP, z1, x1, CHUNK_TOP, z2, x2, CHUNK_TOP, z2, x2,
                CHUNK_TOP, z1);
        if (!north)
            renderBoundary(context, camera, x1, z1, x2, z1, 0, OUTLINE_STEP, edgeColor, outlineColor);
        if (!south)
            renderBoundary(context, camera, x2, z2, x1, z2, 0, -OUTLINE_STEP, edgeColor, outlineColor);
        if (!west)
            renderBoundary(context, camera, x1, z2, x1, z1, OUTLINE_STEP, 0, edgeColor, outlineColor);
        if (!east)
            renderBoundary(context, camera, x2, z1, x2, z2, -OUTLINE_STEP, 0, edgeColor, outlineColor);
    }

    private void renderBoundary(final WorldRenderContext context, final class_243 camera, final double ax,
            final double az, final double bx, final double bz, final double insetX, final double insetZ,
            final int edgeColor, final int outlineColor) {
        RenderUtils.quad(context, camera, edgeColor, ax, CHUNK_Y, az, bx, CHUNK_Y, bz, bx, CHUNK_TOP, bz, ax,
                CHUNK_TOP, az);
        line(context, camera, ax, CHUNK_Y, az, bx, CHUNK_Y, bz, outlineColor);
        line(context, camera, ax, CHUNK_TOP, az, bx, CHUNK_TOP, bz, outlineColor);
        line(context, camera, ax + insetX, CHUNK_Y, az + insetZ, bx + insetX, CHUNK_Y, bz + insetZ, outlineColor);
        line(context, camera, ax + insetX, CHUNK_TOP, az + insetZ, bx + insetX, CHUNK_TOP, bz + insetZ, outlineColor);
        line(context, camera, ax, CHUNK_Y, az, ax, CHUNK_TOP, az, outlineColor);
        line(context, camera, bx, CHUNK_Y, bz, bx, CHUNK_TOP, bz, outlineColor);
    }

    private void renderNumber(final WorldRenderContext context, final class_243 camera, final class_1923 pos,
            final int value) {
        final String label = Integer.toString(value);
        final class_4587 matrices = context.matrices();
        matrices.method_22903();
        matrices.method_22904(pos.method_8326() + 8.0d - camera.field_1352, 64.5d - camera.field_1351,
                pos.method_8328() + 8.0d - camera.field_1350);
        matrices.method_22907(this.mc.field_1773.method_19418().method_23767());
        matrices.method_22905(0.05f, -0.05f, 0.05f);
        this.mc.field_1772.method_27521(label, -this.mc.field_1772.method_1727(label) / 2.0f, -4.5f, -1, true,
                matrices.method_23760().method_23761(), context.consumers(), class_327.class_6415.field_33994, 0,
                15728880);
        matrices.method_22909();
    }

    private static void line(final WorldRenderContext context, final class_243 camera, final double x1,
            final double y1, final double z1, final double x2, final double y2, final double z2, final int color) {
        RenderUtils.line(context, new class_243(x1, y1, z1).method_1020(camera),
                new class_243(x2, y2, z2).method_1020(camera), color);
    }

    private void clearAll() {
        this.heat.clear();
        this.vetoes.clear();
        this.chunkScore.clear();
        this.chunkUngrown.clear();
        this.chunkRotated.clear();
        this.chunkSpread.clear();
        this.rotatedPositions.clear();
        this.scannedChunks.clear();
    }

    private static boolean isBud(final class_2680 state) {
        return state.method_27852(class_2246.field_27164) || state.method_27852(class_2246.field_27163)
                || state.method_27852(class_2246.field_27162);
    }

    private boolean isDonutFolia() {
        if (this.mc.method_1562() == null)
            return false;
        final String brand = this.mc.method_1562().method_52790();
        return brand != null && brand.contains("DonutFolia");
    }

    private static void forEachSpread(final class_1923 center, final int distance,
            final Consumer<class_1923> action) {
        for (int x = -distance; x <= distance; x++)
            for (int z = -distance; z <= distance; z++)
                action.accept(new class_1923(center.field_9181 + x, center.field_9180 + z));
    }

    private static List<class_1923> cardinalNeighbours(final class_1923 pos) {
        return List.of(new class_1923(pos.field_9181 + 1, pos.field_9180),
                new class_1923(pos.field_9181 - 1, pos.field_9180),
                new class_1923(pos.field_9181, pos.field_9180 + 1),
                new class_1923(pos.field_9181, pos.field_9180 - 1));
    }

    private static int darken(final int rgb, final float factor) {
        final int r = Math.round(((rgb >> 16) & 0xff) * factor);
        final int g = Math.round(((rgb >> 8) & 0xff) * factor);
        final int b = Math.round((rgb & 0xff) * factor);
        return r << 16 | g << 8 | b;
    }

    private static int clampAlpha(final int value) {
        return Math.max(1, Math.min(255, value));
    }

    private record ChunkScore(int selfHeat, boolean hasUngrown, Set<class_2338> rotated) {
    }
}
