package dev.telmevex.client.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.telmevex.client.ModTest;
import dev.telmevex.client.gui.ClientAppearance;
import dev.telmevex.client.misc.GambleRiggerModule.Phase;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.standin.StandIn;
import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1716;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_2813;
import net.minecraft.class_2885;
import net.minecraft.class_4184;
import net.minecraft.class_465;
import net.minecraft.class_5498;
import net.minecraft.class_8685;

import org.junit.jupiter.api.Test;

class MiscModulesTest extends ModTest {
    private static final GambleRiggerModule RIG = MiscModules.GAMBLE_RIGGER;

    private void clickText(String text) {
        mc.renderFrame();
        var t = mc.drawContext.texts.stream().filter(d -> d.text().equals(text)).findFirst().orElseThrow();
        mc.click(t.x() + 2, t.y() + 2, 0);
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) mc.tick();
    }

    private static class_1799 stack(class_1792 item, int count) {
        return new class_1799(item, count);
    }

    @Test
    void sprintWhileForwardHeldUnlessSneaking() {
        MiscModules.SPRINT.setEnabled(true);
        try {
            mc.field_1690.field_1894.method_23481(true);
            mc.tick();
            assertTrue(player.method_5624());
            player.method_5728(false);
            mc.field_1690.field_1832.method_23481(true);
            mc.tick();
            assertFalse(player.method_5624());
        } finally {
            mc.field_1690.field_1894.method_23481(false);
            mc.field_1690.field_1832.method_23481(false);
        }
    }

    private class_1277 openDispenser() {
        class_1277 box = new class_1277(9);
        box.method_5447(0, stack(class_1802.field_8281, 5));
        box.method_5447(1, stack(class_1802.field_8281, 4));
        box.method_5447(4, stack(class_1802.field_8801, 2));
        box.method_5447(8, stack(class_1802.field_8377, 1));
        class_1716 handler = new class_1716(7, player.method_31548(), box);
        player.field_7512 = handler;
        mc.method_1507(new class_465<>(handler, player.method_31548(), class_2561.method_43470("Dispenser")));
        RIG.setEnabled(true);
        return box;
    }

    @Test
    void gambleRiggerEmptiesAllButKeptSlotThenRestores() {
        player.method_31548().method_5447(0, stack(class_1802.field_8281, 10));
        class_1277 box = openDispenser();
        clickText("Keep 5");
        assertEquals(4, RIG.keepSlot());
        assertEquals(Phase.EXTRACTING, RIG.phase());
        assertEquals(6, RIG.queued());
        ticks(2);
        assertEquals(5, RIG.queued()); // one click per Delay (2) ticks
        ticks(9);
        assertEquals(Phase.READY, RIG.phase());
        for (int i = 0; i < 9; i++) assertEquals(i != 4, box.method_5438(i).method_7960());
        assertEquals(6, mc.networkHandler.method_48296().sentPackets.stream().filter(p -> p instanceof class_2813).count());
        clickText("Restore");
        assertEquals(Phase.RESTORING, RIG.phase());
        assertEquals(6, RIG.queued());
        ticks(12);
        assertEquals(Phase.IDLE, RIG.phase());
        assertEquals(-1, RIG.keepSlot());
        assertEquals(5, box.method_5438(0).method_7947());
        assertEquals(4, box.method_5438(1).method_7947());
        assertTrue(box.method_5438(8).method_31574(class_1802.field_8377));
        assertTrue(box.method_5438(4).method_31574(class_1802.field_8801));
        assertEquals(10, player.method_31548().method_5438(0).method_7947());
        for (int i = 1; i < 36; i++) assertTrue(player.method_31548().method_5438(i).method_7960());
    }

    @Test
    void gambleRiggerRestoreOnlyWhenReadyResetAndClosingStop() {
        class_1277 box = openDispenser();
        clickText("Restore");
        assertEquals(Phase.IDLE, RIG.phase());
        assertEquals(0, RIG.queued());
        clickText("Keep 1");
        clickText("Reset");
        assertEquals(Phase.IDLE, RIG.phase());
        assertEquals(-1, RIG.keepSlot());
        assertEquals(0, RIG.queued());
        clickText("Keep 1");
        player.method_7346();
        mc.tick();
        assertEquals(Phase.IDLE, RIG.phase());
        assertEquals(0, RIG.queued());
        RIG.requestKeep(2); // no 3x3 container open
        assertEquals(Phase.IDLE, RIG.phase());
        assertEquals(4, box.method_5438(1).method_7947());
        for (int i = 1; i < 36; i++) player.method_31548().method_5447(i, stack(class_1802.field_8377, 1));
        box = openDispenser();
        RIG.requestKeep(4); // one empty player slot: the other stacks stay
        ticks(3);
        assertEquals(Phase.READY, RIG.phase());
        assertTrue(box.method_5438(0).method_7960());
        assertEquals(4, box.method_5438(1).method_7947());
    }

    @Test
    void schematicBuilderPlacesFromFileAndReportsMissingOne() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("telmevex/schematics/misc-test.nbt");
        Files.createDirectories(file.getParent());
        class_2487 root = new class_2487(), block = new class_2487();
        class_2499 palette = new class_2499(), blocks = new class_2499();
        block.method_10582("Name", "minecraft:obsidian");
        palette.add(block);
        for (int z : new int[] {0, 10}) {
            class_2487 entry = new class_2487();
            class_2499 pos = new class_2499();
            for (int v : new int[] {1, 0, z}) pos.add(class_2497.method_23247(v));
            entry.method_10566("pos", pos);
            entry.method_10569("state", 0);
            blocks.add(entry);
        }
        root.method_10566("palette", palette);
        root.method_10566("blocks", blocks);
        class_2507.method_30614(root, file);
        var module = MiscModules.SCHEMATIC_BUILDER;
        try {
            player.method_31548().method_5447(2, stack(class_1802.field_8281, 64));
            module.file.setValue("misc-test");
            module.setEnabled(true);
            StandIn.run(1);
            assertEquals(class_2246.field_10540, player.method_37908().method_8320(new class_2338(1, 64, 0)).method_26204());
            assertEquals(2, player.method_31548().method_67532());
            assertEquals(1, mc.commandQueue.submits.size()); // box left for the far block only
            module.setEnabled(false);
            module.file.setValue("misc-missing");
            module.setEnabled(true);
            assertFalse(module.isEnabled());
            assertTrue(chat(player).contains("cannot read"));
        } finally {
            module.file.setValue("schematic");
            Files.deleteIfExists(file);
        }
    }

    @Test
    void skinChangerShowsTabListPlayersSkin() {
        var module = MiscModules.SKIN_CHANGER;
        class_8685 steve = mc.networkHandler.addPlayerListEntry(StandIn.profile("Steve")).method_52810();
        class_8685 own = class_8685.of(player.method_7334());
        module.setEnabled(true);
        try {
            for (String name : new String[] {"Steve", "Nobody", "Player"}) {
                module.player.setValue(name);
                StandIn.run(1);
                var query = mc.entityQueries.stream().filter(q -> q.entity() == player).findFirst().orElseThrow();
                assertEquals(name.equals("Steve") ? steve : own, query.skin(), name);
            }
        } finally {
            module.player.setValue("");
        }
    }

    @Test
    void rtpMapDrawsChunkGridAndPosition() {
        MiscModules.MAP.setEnabled(true);
        set(ClientAppearance.TELMEVEX_PLUS.theme, "Gold"); // Ocean's accent is animated
        StandIn.run(1);
        var fills = mc.drawContext.fills;
        int off = 8 * 96 / 17; // player's chunk: centre of the 17x17 grid at (854 - 96 - 6, 6)
        assertTrue(fills.stream().anyMatch(f -> f.color() == ClientAppearance.accent() && f.x1() == 752 + off && f.y1() == 6 + off));
        assertEquals(24, fills.stream().filter(f -> f.color() == 0xFF3E7A52).count());
        assertEquals(17 * 17 - 25, fills.stream().filter(f -> f.color() == 0xFF2A2D36).count());
        assertTrue(mc.drawContext.texts.stream().anyMatch(t -> t.text().equals("X 0  Z 0")));
    }

    @Test
    void freeLookTurnsCameraNotPlayerAndRestoresPerspective() {
        MiscModules.FREE_LOOK.setEnabled(true);
        assertEquals(class_5498.field_26665, mc.field_1690.method_31044());
        mc.drag(300, 200);
        StandIn.run(1);
        mc.drag(400, 200);
        StandIn.run(1);
        class_4184 camera = mc.field_1773.method_19418();
        assertEquals(0, player.method_36454());
        assertNotEquals(0, camera.method_19330());
        assertEquals(MiscModules.FREE_LOOK.yaw(), camera.method_19330());
        assertTrue(camera.method_19333());
        MiscModules.FREE_LOOK.setEnabled(false);
        assertEquals(class_5498.field_26664, mc.field_1690.method_31044());
    }

    @Test
    void swingSpeedShortensOwnSwing() {
        MiscModules.SWING_SPEED.setEnabled(true);
        MiscModules.SWING_SPEED.speed.setValue(2f);
        try {
            player.method_6104(class_1268.field_5808);
            ticks(4); // 6 ticks unchanged
            assertFalse(player.field_6252);
        } finally {
            MiscModules.SWING_SPEED.speed.setValue(1f);
        }
    }

    @Test
    void nameProtectReplacesNameInDrawnText() {
        MiscModules.NAME_PROTECT.setEnabled(true);
        MiscModules.NAME_PROTECT.fakeName.setValue("Hidden");
        try {
            mc.method_1507(new class_465<>(player.field_7498, player.method_31548(), class_2561.method_43470("Player's chest")));
            mc.renderFrame();
            assertTrue(mc.drawContext.texts.stream().anyMatch(t -> t.text().equals("Hidden's chest")));
        } finally {
            MiscModules.NAME_PROTECT.fakeName.setValue("Player");
        }
    }

    @Test
    void autoToolSelectsPickaxeForMinedBlock() {
        player.method_31548().method_5447(2, stack(class_1802.field_8802, 1));
        player.method_31548().method_5447(5, stack(class_1802.field_8377, 1));
        player.method_36457(90);
        MiscModules.AUTO_TOOL.setEnabled(true);
        try {
            mc.field_1690.field_1886.method_23481(true);
            mc.tick();
            assertEquals(5, player.method_31548().method_67532());
        } finally {
            mc.field_1690.field_1886.method_23481(false);
        }
    }

    @Test
    void fastPlaceUsesEveryDelayTicks() {
        player.method_31548().method_5447(0, stack(class_1802.field_20391, 64));
        player.method_36457(45);
        MiscModules.FAST_PLACE.setEnabled(true);
        try {
            mc.field_1690.field_1904.method_23481(true);
            ticks(5);
            assertEquals(5, mc.networkHandler.method_48296().sentPackets.stream().filter(p -> p instanceof class_2885).count());
            set(MiscModules.FAST_PLACE.delay, 2);
            ticks(6);
            assertEquals(8, mc.networkHandler.method_48296().sentPackets.stream().filter(p -> p instanceof class_2885).count());
        } finally {
            mc.field_1690.field_1904.method_23481(false);
        }
    }

    @Test
    void homeSetterDeletesThenSetsHomeAfterDelay() throws Exception {
        var module = MiscModules.HOME_SETTER;
        module.delay.setValue(100);
        try {
            module.setEnabled(true);
            assertEquals(List.of("delhome 1"), mc.networkHandler.commands);
            for (int i = 0; i < 100 && module.isEnabled(); i++) {
                Thread.sleep(20);
                mc.tick();
            }
            assertEquals(List.of("delhome 1", "sethome 1"), mc.networkHandler.commands);
            assertTrue(chat(player).contains("Home 1 deleted and set successfully!"));
        } finally {
            module.delay.setValue(750);
        }
    }
}
