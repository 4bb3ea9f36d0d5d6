package dev.telmevex.client.render;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.KeybindSetting;
import com.telmevex.setting.Setting;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1923;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_310;

public final class AmethystEspModule extends Module {
    private static final int AMETHYST_COLOR = 0xC882FF;
    private static final int AMETHYST_ARGB = 0xFFC882FF;
    private static final double MAX_TRACER_LENGTH = 24.0;

    public final KeybindSetting keybind = new KeybindSetting("Keybind");
    public final Setting<Boolean> tracers = new Setting<>("Tracers", false);

    private volatile int[] hits = new int[0];
    private final Queue<class_1923> scanQueue = new ArrayDeque<>();
    private final Set<Long> foundPositions = new HashSet<>();
    private int tick;

    public AmethystEspModule() {
        super("Amethyst ESP", Category.RENDER);
        for (var setting : List.of(keybind, tracers)) {
            addSetting(setting);
        }
        setDescription("Light-level amethyst growth detector for Donut");
    }

    @Override
    public void onEnable() {
        clearResults();
    }

    @Override
    public void onDisable() {
        clearResults();
    }

    @Override
    public void onWorldChange() {
        clearResults();
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }
        if (scanQueue.isEmpty()) {
            if (++tick < 20) {
                return;
            }
            tick = 0;
            class_1923 playerChunk = client.field_1724.method_31476();
            int viewDistance = client.field_1690.method_38521();
            foundPositions.clear();
            for (int chunkX = playerChunk.field_9181 - viewDistance; chunkX <= playerChunk.field_9181 + viewDistance; chunkX++) {
                for (int chunkZ = playerChunk.field_9180 - viewDistance; chunkZ <= playerChunk.field_9180 + viewDistance; chunkZ++) {
                    if (client.field_1687.method_8393(chunkX, chunkZ)) {
                        scanQueue.add(new class_1923(chunkX, chunkZ));
                    }
                }
            }
        }
        // Spend at most 2 ms per tick on scanning queued chunks
        long deadline = System.nanoTime() + 2_000_000L;
        while (!scanQueue.isEmpty() && System.nanoTime() < deadline) {
            class_1923 position = scanQueue.poll();
            class_2818 chunk = client.field_1687.method_2935().method_12126(position.field_9181, position.field_9180, false);
            if (chunk != null) {
                collectLightHits(chunk, foundPositions);
            }
        }
        if (scanQueue.isEmpty()) {
            publishHits();
        }
    }

    // Records visible growths directly and infers hidden ones from block-light peaks next to geode blocks
    private static void collectLightHits(class_2818 chunk, Set<Long> results) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            return;
        }
        class_2826[] sections = chunk.method_12006();
        int bottomSection = chunk.method_32891();
        class_1923 chunkPos = chunk.method_12004();
        for (int sectionIndex = 0; sectionIndex < sections.length; sectionIndex++) {
            class_2826 section = sections[sectionIndex];
            if (section == null || section.method_38292() || !section.method_19523(AmethystEspModule::isGeodeBlock)) {
                continue;
            }
            int baseY = (bottomSection + sectionIndex) * 16;
            for (int y = 0; y < 16; y++) {
                for (int z = 0; z < 16; z++) {
                    for (int x = 0; x < 16; x++) {
                        class_2680 state = section.method_12254(x, y, z);
                        class_2338 position = new class_2338(chunkPos.method_8326() + x, baseY + y, chunkPos.method_8328() + z);
                        if (isGrowth(state)) {
                            results.add(position.method_10063());
                        } else if (state.method_26213() <= 0) {
                            int light = client.field_1687.method_8314(class_1944.field_9282, position);
                            if (isGrowthStageLight(light) && linesGeode(position) && isLightSource(position, light)) {
                                class_2338 visibleGrowth = adjacentGrowth(position);
                                results.add((visibleGrowth == null ? position : visibleGrowth).method_10063());
                            }
                        }
                    }
                }
            }
        }
    }

    private static boolean isGeodeBlock(class_2680 state) {
        return state.method_27852(class_2246.field_27159) || state.method_27852(class_2246.field_27160);
    }

    private static boolean isGrowth(class_2680 state) {
        return state.method_27852(class_2246.field_27164) || state.method_27852(class_2246.field_27163)
                || state.method_27852(class_2246.field_27162) || state.method_27852(class_2246.field_27161);
    }

    private static class_2338 adjacentGrowth(class_2338 position) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            return null;
        }
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbour = position.method_10093(direction);
            if (isGrowth(client.field_1687.method_8320(neighbour))) {
                return neighbour;
            }
        }
        return null;
    }

    private static boolean linesGeode(class_2338 position) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            return false;
        }
        for (class_2350 direction : class_2350.values()) {
            if (isGeodeBlock(client.field_1687.method_8320(position.method_10093(direction)))) {
                return true;
            }
        }
        return false;
    }

    // Block-light levels emitted by the amethyst growth stages
    private static boolean isGrowthStageLight(int light) {
        return light == 1 || light == 2 || light == 4 || light == 5;
    }

    // True when no neighbour is at least as bright, i.e. the light peaks at this position
    private static boolean isLightSource(class_2338 position, int light) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            return false;
        }
        for (class_2350 direction : class_2350.values()) {
            if (client.field_1687.method_8314(class_1944.field_9282, position.method_10093(direction)) >= light) {
                return false;
            }
        }
        return true;
    }

    private void publishHits() {
        int[] buffer = new int[foundPositions.size() * 3];
        int index = 0;
        for (long packed : foundPositions) {
            class_2338 position = class_2338.method_10092(packed);
            buffer[index++] = position.method_10263();
            buffer[index++] = position.method_10264();
            buffer[index++] = position.method_10260();
        }
        hits = buffer;
    }

    private void clearResults() {
        tick = 0;
        hits = new int[0];
        scanQueue.clear();
        foundPositions.clear();
    }

    void render(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }
        class_243 camera = client.field_1773.method_19418().method_71156();
        class_243 forward = class_243.method_1030(client.field_1773.method_19418().method_19329(),
                client.field_1773.method_19418().method_19330()).method_1029();
        class_243 tracerStart = forward.method_1021(0.25);
        int[] currentHits = hits;
        for (int index = 0; index < currentHits.length; index += 3) {
            int x = currentHits[index];
            int y = currentHits[index + 1];
            int z = currentHits[index + 2];
            if (!client.field_1687.method_8393(x >> 4, z >> 4)) {
                continue;
            }
            class_238 bounds = new class_238(new class_2338(x, y, z)).method_1011(1.0 / 16.0);
            RenderUtils.box(context, bounds, camera, AMETHYST_COLOR, 0x7D);
            RenderUtils.outline(context, bounds, camera, AMETHYST_ARGB);
            if (tracers.getValue()) {
                class_243 target = bounds.method_1005().method_1020(camera);
                class_243 tracerEnd = target.method_1033() > MAX_TRACER_LENGTH
                        ? target.method_1029().method_1021(MAX_TRACER_LENGTH) : target;
                RenderUtils.line(context, tracerStart, tracerEnd, AMETHYST_ARGB);
            }
        }
    }
}
