package dev.telmevex.client.render;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import java.awt.Color;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2818;
import net.minecraft.class_310;

public final class BedrockEspModule extends Module {
    private static final int[] OVERWORLD_LEVELS = {-64, -63, -62, -61, -60};
    private static final int[] NETHER_LEVELS = {0, 1, 2, 3, 4, 123, 124, 125, 126, 127};
    private static final int MAX_REGION_SIZE = 200;

    public final Setting<Integer> minVoidSize = new Setting<>("Min Void Size", 2, 1, 50);
    public final Setting<Boolean> showEsp = new Setting<>("Show ESP", true);
    public final Setting<Boolean> tracers = new Setting<>("Tracers", false);
    public final Setting<Boolean> chatFeedback = new Setting<>("Chat Feedback", true);
    public final Setting<Integer> maxMessages = new Setting<>("Max Messages Per Minute", 10, 0, 60);
    public final Setting<Color> espColor = new Setting<>("ESP Color", new Color(240, 85, 80, 128));
    public final Setting<Color> tracerColor = new Setting<>("Tracer Color", new Color(255, 0, 0, 255));

    private final Set<class_2338> voidBlocks = new HashSet<>();
    private final Set<Long> scannedChunks = new HashSet<>();
    private int scanTicker;
    private int messagesThisMinute;
    private long minute;

    public BedrockEspModule() {
        super("Bedrock ESP", Category.RENDER);
        setDescription("Finds enclosed holes in dimension bedrock layers and optionally draws tracers");
        for (Setting<?> setting : List.of(minVoidSize, showEsp, tracers, chatFeedback,
                maxMessages, espColor, tracerColor)) {
            addSetting(setting);
        }
    }

    @Override
    public void onEnable() {
        clear();
    }

    @Override
    public void onDisable() {
        clear();
    }

    @Override
    public void onWorldChange() {
        clear();
    }

    private void clear() {
        voidBlocks.clear();
        scannedChunks.clear();
        scanTicker = 0;
        messagesThisMinute = 0;
        minute = 0;
    }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null || ++scanTicker < 10) {
            return;
        }
        scanTicker = 0;
        int[] levels = levels();
        if (levels.length == 0) {
            voidBlocks.clear();
            scannedChunks.clear();
            return;
        }
        class_1923 player = mc.field_1724.method_31476();
        int distance = Math.min(16, mc.field_1690.method_38521());
        scannedChunks.removeIf(chunkKey -> {
            class_1923 p = new class_1923(chunkKey);
            return Math.max(Math.abs(p.field_9181 - player.field_9181), Math.abs(p.field_9180 - player.field_9180)) > distance + 4;
        });
        voidBlocks.removeIf(p -> Math.max(Math.abs((p.method_10263() >> 4) - player.field_9181),
                Math.abs((p.method_10260() >> 4) - player.field_9180)) > distance + 4);
        // Scan at most two new chunks per pass, spiralling outwards from the player
        int scanned = 0;
        for (int radius = 0; radius <= distance && scanned < 2; radius++) {
            for (int dx = -radius; dx <= radius && scanned < 2; dx++) {
                for (int dz = -radius; dz <= radius && scanned < 2; dz++) {
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != radius) {
                        continue;
                    }
                    class_1923 pos = new class_1923(player.field_9181 + dx, player.field_9180 + dz);
                    long key = pos.method_8324();
                    if (scannedChunks.contains(key)) {
                        continue;
                    }
                    class_2818 chunk = mc.field_1687.method_2935().method_12126(pos.field_9181, pos.field_9180, false);
                    if (chunk == null) {
                        continue;
                    }
                    scannedChunks.add(key);
                    scanChunk(chunk, levels);
                    scanned++;
                }
            }
        }
    }

    private int[] levels() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) {
            return new int[0];
        }
        if (mc.field_1687.method_27983() == class_1937.field_25179) {
            return OVERWORLD_LEVELS;
        }
        if (mc.field_1687.method_27983() == class_1937.field_25180) {
            return NETHER_LEVELS;
        }
        return new int[0];
    }

    private void scanChunk(class_2818 chunk, int[] levels) {
        Set<class_2338> visited = new HashSet<>();
        int startX = chunk.method_12004().method_8326();
        int startZ = chunk.method_12004().method_8328();
        for (int y : levels) {
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    class_2338 start = new class_2338(startX + x, y, startZ + z);
                    if (visited.contains(start) || isBedrock(start)) {
                        continue;
                    }
                    List<class_2338> region = floodFill(start, levels, visited);
                    if (region.size() >= minVoidSize.getValue() && isEnclosed(region)) {
                        boolean fresh = region.stream().anyMatch(p -> !voidBlocks.contains(p));
                        voidBlocks.addAll(region);
                        if (fresh) {
                            announce(region);
                        }
                    }
                }
            }
        }
    }

    // Collects connected non-bedrock blocks within the bedrock layers of loaded chunks, so a void across a chunk border is whole
    private List<class_2338> floodFill(class_2338 start, int[] levels, Set<class_2338> visited) {
        class_310 mc = class_310.method_1551();
        List<class_2338> region = new ArrayList<>();
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        queue.add(start);
        while (!queue.isEmpty() && region.size() < MAX_REGION_SIZE) {
            class_2338 pos = queue.removeFirst();
            if (visited.contains(pos) || !contains(levels, pos.method_10264()) || isBedrock(pos)
                    || !mc.field_1687.method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4)) {
                continue;
            }
            visited.add(pos);
            region.add(pos);
            for (class_2350 direction : class_2350.values()) {
                queue.addLast(pos.method_10093(direction));
            }
        }
        return region;
    }

    private boolean isEnclosed(List<class_2338> region) {
        Set<class_2338> regionSet = new HashSet<>(region);
        for (class_2338 pos : region) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbour = pos.method_10093(direction);
                if (!regionSet.contains(neighbour) && !isBedrock(neighbour)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isBedrock(class_2338 pos) {
        class_310 mc = class_310.method_1551();
        return mc.field_1687 == null || mc.field_1687.method_8320(pos).method_27852(class_2246.field_9987);
    }

    private static boolean contains(int[] values, int value) {
        for (int candidate : values) {
            if (candidate == value) {
                return true;
            }
        }
        return false;
    }

    private void announce(List<class_2338> region) {
        class_310 mc = class_310.method_1551();
        if (!chatFeedback.getValue() || mc.field_1724 == null) {
            return;
        }
        long currentMinute = System.currentTimeMillis() / 60_000;
        if (currentMinute != minute) {
            minute = currentMinute;
            messagesThisMinute = 0;
        }
        int limit = maxMessages.getValue();
        if (limit > 0 && messagesThisMinute >= limit) {
            return;
        }
        messagesThisMinute++;
        mc.field_1724.method_7353(class_2561.method_43470("§cBedrock ESP §7» found §f" + region.size()
                + " blocks §7near " + region.getFirst().method_23854()), false);
    }

    void render(WorldRenderContext context) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null || voidBlocks.isEmpty()) {
            return;
        }
        class_243 camera = mc.field_1773.method_19418().method_71156();
        Color fill = espColor.getValue();
        Color trace = tracerColor.getValue();
        int fillRgb = fill.getRGB() & 0xFFFFFF;
        int traceArgb = trace.getRGB();
        for (class_2338 pos : voidBlocks) {
            if (showEsp.getValue()) {
                RenderUtils.box(context, new class_238(pos), camera, fillRgb, fill.getAlpha());
            }
            if (tracers.getValue()) {
                RenderUtils.line(context, class_243.field_1353, class_243.method_24953(pos).method_1020(camera), traceArgb);
            }
        }
    }
}
