/*
 * Drives the Donut world-scanning modules against blocks placed into the test world. Each test
 * enables a module and ticks through StandIn.run until something appears: a chat message, rendered
 * geometry or floating "3" labels. It then checks which chunk coordinates the module picked.
 */
package dev.telmevex.client.donut;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.telmevex.client.ModTest;

import java.util.function.BooleanSupplier;

import net.fabricmc.loader.standin.StandIn;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;

import org.junit.jupiter.api.Test;

class DonutModulesTest extends ModTest {
    private void put(int x, int y, int z, class_2680 state) {
        mc.field_1687.setBlockState(new class_2338(x, y, z), state);
    }

    /**
     * Places 50 blocks on the chunk's low-z edge: i % 10 gives x offsets 0..9 and i / 10 gives y
     * 0..4. For example, cobbled(1, -1) fills x 16..25, y 0..4, z -16, all inside chunk (1, -1).
     */
    private void cobbled(int cx, int cz) {
        for (int i = 0; i < 50; i++) put(cx * 16 + i % 10, i / 10, cz * 16, class_2246.field_29031.method_9564());
    }

    /**
     * Polls for at most 300 rounds of one tick plus a 10 ms sleep, so roughly 3 s. A timeout
     * returns silently, and the assertion that follows reports the failure.
     */
    private void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            StandIn.run(1);
            Thread.sleep(10);
        }
    }

    /**
     * Counts the world-text labels whose text is exactly "3"; the heat-map assertions below
     * compare this count.
     */
    private long labels() {
        return mc.field_1772.worldTexts.stream().filter(t -> t.text().equals("3")).count();
    }

    @Test
    void chunkFinderReportsSignalChunkOnFullScanAndPoweredRepeatersOnQuickScan() throws Exception {
        cobbled(1, -1);
        DonutModules.CHUNK_FINDER.setEnabled(true);
        runUntil(() -> chat(player).contains("Chunk found"));
        assertTrue(chat(player).contains("Chunk found at 1, -1"), chat(player));
        assertTrue(mc.commandQueue.submits.size() > 0);
        class_2680 repeater = class_2246.field_10450.method_9564().method_11657(class_2741.field_12484, true);
        // Repeaters sit at x -20..-18, z 20; -20 >> 4 = -2 and 20 >> 4 = 1, which is the chunk the
        // message must name.
        for (int i = 0; i < 3; i++) put(-20 + i, 64, 20, repeater);
        runUntil(() -> chat(player).contains("Repeater chunk found"));
        assertTrue(chat(player).contains("Repeater chunk found at -2, 1"), chat(player));
    }

    @Test
    void ogChunkFinderMarksFirstChunkWithoutActivity() throws Exception {
        // Fills the 5x5 chunk grid around the origin except chunk (1, 1), so exactly one chunk in
        // the grid lacks the placed blocks.
        for (int cx = -2; cx <= 2; cx++)
            for (int cz = -2; cz <= 2; cz++)
                if (cx != 1 || cz != 1) cobbled(cx, cz);
        DonutModules.OG_CHUNK_FINDER.setEnabled(true);
        runUntil(() -> chat(player).contains("Base chance"));
        // One extra tick after the chat line so the marker geometry is submitted before the
        // vertices are read.
        StandIn.run(1);
        float minX = Float.MAX_VALUE;
        for (var submit : mc.commandQueue.submits)
            for (var vertex : submit.vertices()) if (vertex.color == 0x7832CD32) minX = Math.min(minX, vertex.x);
        assertEquals(8, minX + mc.field_1773.method_19418().method_71156().field_1352, 1e-3);
    }

    @Test
    void susChunkHeatMapShowsLoadedAmethystAndUngrownBudsVeto() throws Exception {
        DonutModules.SUS_CHUNK.setEnabled(true);
        // Sleeps and ticks once with nothing placed, to show that enabling the module alone draws
        // no labels.
        Thread.sleep(300);
        StandIn.run(1);
        assertEquals(0, labels());
        // Blocks at x 50..52, z 5 lie in chunk (3, 0), the same chunk that is reloaded next to
        // trigger a rescan.
        for (int i = 0; i < 3; i++) put(50 + i, 30, 5, class_2246.field_27161.method_9564());
        mc.field_1687.loadChunk(3, 0);
        runUntil(() -> labels() == 21);
        assertEquals(21, labels()); // chunks x -1..2 (heat radius 4) plus the new one
        set(DonutModules.SUS_CHUNK.spreadRadius, 2);
        mc.field_1687.loadChunk(3, 0);
        runUntil(() -> labels() == 11);
        assertEquals(11, labels()); // chunks x 1..2 (heat radius 2) plus the new one
        set(DonutModules.SUS_CHUNK.spreadRadius, 4);
        // x -30 lies in chunk -2 (-30 >> 4). Adding these two blocks and reloading that chunk must
        // leave a single label in place of the earlier spread.
        put(-30, 30, 5, class_2246.field_27160.method_9564());
        put(-30, 31, 5, class_2246.field_27164.method_9564());
        mc.field_1687.loadChunk(-2, 0);
        runUntil(() -> labels() == 1);
        assertEquals(1, labels());
    }
}
