package dev.telmevex.client.donut;

import com.telmevex.module.Category;
import com.telmevex.setting.KeybindSetting;

import dev.telmevex.client.render.RenderUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1109;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_4482;

public final class OgChunkFinderModule extends com.telmevex.module.Module {
    private static final long COOLDOWN_MS = 50_000L;
    private static final long SCAN_INTERVAL_MS = 20_000L;
    private static final long SCAN_DURATION_MS = 800L;
    private static final double RENDER_Y = 63.0D;
    public final KeybindSetting keybind = new KeybindSetting("Keybind");

    private final Map<Long, String> markedChunks = new ConcurrentHashMap<>();
    private final AtomicBoolean scanning = new AtomicBoolean();

    private ExecutorService executor;
    private long lastMarkTime;
    private long lastScanTime;
    private long scanStartTime;
    private boolean scanActive;

    public OgChunkFinderModule() {
        super("OG Chunk Finder", Category.DONUT);
        setDescription("Scans loaded chunks for the supplied OG-base signature and marks a matching area at Y 63");
        addSetting(keybind);
    }

    @Override
    public void onEnable() {
        reset(false);
    }

    @Override
    public void onDisable() {
        reset(true);
    }

    @Override
    public void onWorldChange() {
        reset(true);
    }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null) {
            return;
        }

        long now = System.currentTimeMillis();
        if (scanActive && now - scanStartTime > SCAN_DURATION_MS) {
            scanActive = false;
        }
        if (now - lastScanTime < SCAN_INTERVAL_MS || !scanning.compareAndSet(false, true)) {
            return;
        }

        lastScanTime = now;
        scanActive = true;
        scanStartTime = now;

        int viewDistance = Math.min(mc.field_1690.method_38521(), 8);
        class_1923 origin = mc.field_1724.method_31476();
        List<class_1923> positions = new ArrayList<>();
        List<class_2818> chunks = new ArrayList<>();
        for (int dx = -viewDistance; dx <= viewDistance; dx++) {
            for (int dz = -viewDistance; dz <= viewDistance; dz++) {
                class_1923 pos = new class_1923(origin.field_9181 + dx, origin.field_9180 + dz);
                class_2818 chunk = mc.field_1687.method_2935().method_12126(pos.field_9181, pos.field_9180, false);
                if (chunk != null) {
                    positions.add(pos);
                    chunks.add(chunk);
                }
            }
        }
        executor().submit(() -> scan(mc, positions, chunks));
    }

    private void scan(class_310 mc, List<class_1923> positions, List<class_2818> chunks) {
        try {
            for (int i = 0; i < positions.size(); i++) {
                class_2818 chunk = chunks.get(i);
                // The first chunk lacking all activity markers is marked
                if (!hasActiveBeeHive(chunk) && countVines(chunk) < 150 && countSeagrass(chunk) < 30 && countCobbledDeepslate(chunk) < 50) {
                    // reset(true) interrupts a scan of the world just left, which must mark nothing
                    if (Thread.currentThread().isInterrupted() || System.currentTimeMillis() - lastMarkTime < COOLDOWN_MS) {
                        return;
                    }

                    lastMarkTime = System.currentTimeMillis();
                    markedChunks.clear();
                    markedChunks.put(positions.get(i).method_8324(), "normal");
                    sendMessage(mc, "Base chance: §f" + ThreadLocalRandom.current().nextInt(40, 101) + "%");
                    return;
                }
            }
        } finally {
            scanning.set(false);
        }
    }

    private static boolean hasActiveBeeHive(class_2818 chunk) {
        for (class_2586 entity : chunk.method_12214().values()) {
            class_2680 state = chunk.method_8320(entity.method_11016());
            if (!state.method_27852(class_2246.field_20422) && !state.method_27852(class_2246.field_20421)) {
                continue;
            }

            if (entity instanceof class_4482 hive && hive.method_23903() > 0) {
                return true;
            }
        }
        return false;
    }

    private static int countCobbledDeepslate(class_2818 chunk) {
        int count = 0;
        int bottom = chunk.method_31607();
        class_2826[] sections = chunk.method_12006();

        for (int i = 0; i < sections.length; i++) {
            int sectionY = bottom + i * 16;
            if (sectionY > 20) {
                break;
            }

            class_2826 section = sections[i];
            if (sectionY + 16 < 0 || section == null || section.method_38292() || !section.method_19523(state -> state.method_27852(class_2246.field_29031))) {
                continue;
            }

            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    for (int y = 0; y < 16; y++) {
                        int worldY = sectionY + y;
                        if (worldY < 0 || worldY > 20) {
                            continue;
                        }

                        if (section.method_12254(x, y, z).method_27852(class_2246.field_29031) && ++count >= 50) {
                            return count;
                        }
                    }
                }
            }
        }
        return count;
    }

    private static int countVines(class_2818 chunk) {
        int count = 0;
        for (class_2826 section : chunk.method_12006()) {
            if (section == null || section.method_38292() || !section.method_19523(state -> state.method_27852(class_2246.field_10597))) {
                continue;
            }

            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    for (int z = 0; z < 16; z++) {
                        if (section.method_12254(x, y, z).method_27852(class_2246.field_10597) && ++count >= 150) {
                            return count;
                        }
                    }
                }
            }
        }
        return count;
    }

    private static int countSeagrass(class_2818 chunk) {
        int count = 0;
        int bottom = chunk.method_31607();
        class_2826[] sections = chunk.method_12006();

        for (int i = 0; i < sections.length; i++) {
            if (bottom + i * 16 > 70) {
                break;
            }

            class_2826 section = sections[i];
            if (section == null || section.method_38292() || !section.method_19523(OgChunkFinderModule::isSeagrass)) {
                continue;
            }

            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    for (int z = 0; z < 16; z++) {
                        if (isSeagrass(section.method_12254(x, y, z)) && ++count >= 30) {
                            return count;
                        }
                    }
                }
            }
        }
        return count;
    }

    private static boolean isSeagrass(class_2680 state) {
        return state.method_27852(class_2246.field_10376) || state.method_27852(class_2246.field_10238);
    }

    private static void sendMessage(class_310 mc, String message) {
        mc.execute(() -> {
            mc.method_1483().method_4873(class_1109.method_4757(class_3417.field_14627, 1.0F, 1.0F));
            if (mc.field_1724 != null) {
                mc.field_1724.method_7353(class_2561.method_43470("§8[§6OG Chunk§8] §7" + message), false);
            }
        });
    }

    void render(WorldRenderContext context) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || markedChunks.isEmpty()) {
            return;
        }

        class_243 camera = mc.field_1773.method_19418().method_71156();
        for (long packed : markedChunks.keySet()) {
            class_1923 pos = new class_1923(packed);
            double centerX = pos.method_8326() + 8.0D;
            double centerZ = pos.method_8328() + 8.0D;
            RenderUtils.box(context, new class_238(centerX - 16.0D, RENDER_Y, centerZ - 16.0D, centerX + 16.0D, RENDER_Y + 0.01D, centerZ + 16.0D), camera, 0x32CD32, 120);
        }
    }

    private ExecutorService executor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "og-scan");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    private void reset(boolean stopExecutor) {
        markedChunks.clear();
        lastMarkTime = 0L;
        lastScanTime = 0L;
        scanStartTime = 0L;
        scanActive = false;
        scanning.set(false);

        if (stopExecutor && executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
