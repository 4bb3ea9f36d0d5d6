package dev.telmevex.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import dev.telmevex.client.ModTest;

import java.util.List;
import java.util.Set;

import net.fabricmc.loader.standin.StandIn;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1452;
import net.minecraft.class_1642;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2636;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3989;
import net.minecraft.class_4184;
import net.minecraft.class_5498;
import net.minecraft.class_745;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RenderTest extends ModTest {
    @AfterEach
    void releaseForward() {
        mc.field_1690.field_1894.method_23481(false);
    }

    <T extends class_1297> T spawn(T entity, double x, double z) {
        entity.method_24203(x, 64, z);
        mc.field_1687.method_53875(entity);
        return entity;
    }

    class_745 other(String name, double x, double z) {
        return spawn(new class_745(mc.field_1687, StandIn.profile(name)), x, z);
    }

    void block(int x, int y, int z, class_2248 block) {
        mc.field_1687.setBlockState(new class_2338(x, y, z), block.method_9564());
    }

    List<Integer> drawn(String layer) {
        return mc.commandQueue.submits.stream().filter(s -> s.layer().name.equals("telmevex_esp_" + layer)
                && !s.vertices().isEmpty()).map(s -> s.vertices().get(0).color).toList();
    }

    List<Integer> boxes() {
        return drawn("fill");
    }

    class_310.EntityQuery query(class_1297 entity) {
        return mc.entityQueries.stream().filter(q -> q.entity() == entity).findFirst().orElseThrow();
    }

    static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @Test
    void freecamFliesCameraWhilePlayerStays() throws Exception {
        mc.drag(100, 100);
        StandIn.run(1);
        player.method_36456(0);
        player.method_36457(0);
        RenderModules.FREECAM.setEnabled(true);
        mc.drag(300, 100);
        mc.field_1690.field_1894.method_23481(true);
        Thread.sleep(100);
        StandIn.run(2);
        class_4184 camera = mc.field_1773.method_19418();
        assertEquals(15, camera.method_19330(), 1e-3);
        assertTrue(camera.method_71156().field_1350 > 0.6);
        assertEquals(0, player.method_36454());
        assertEquals(0.5, player.method_23321());
        assertTrue(query(player).drawn());
        mc.field_1690.method_31043(class_5498.field_26665);
        RenderModules.FREECAM.setEnabled(false);
        StandIn.run(1);
        assertEquals(class_5498.field_26664, mc.field_1690.method_31044());
        assertFalse(query(player).drawn());
    }

    @Test
    void freecamScrollChangesSpeedInsteadOfHotbar() throws Exception {
        int slot = player.method_31548().method_67532();
        RenderModules.FREECAM.setEnabled(true);
        mc.field_1729.method_1598(mc.method_22683().method_4490(), 0, 1);
        assertEquals(slot, player.method_31548().method_67532());
        mc.field_1690.field_1894.method_23481(true);
        Thread.sleep(120);
        mc.renderFrame();
        assertEquals((1 - Math.pow(0.001, 0.1F)) * 1.2 * 2 * 5, RenderModules.FREECAM.velocity.field_1350, 1e-4);
    }

    @Test
    void freecamContinueWalkingKeepsPlayerWalking() {
        set(RenderModules.FREECAM.continueWalking, true);
        mc.field_1690.field_1894.method_23481(true);
        RenderModules.FREECAM.setEnabled(true);
        mc.field_1690.field_1894.method_23481(false);
        StandIn.run(5);
        assertTrue(player.method_23321() > 0.6);
    }

    @Test
    void playerEspBoxesAndTracesOthersInRange() {
        other("Near", 5.5, 5.5);
        other("Far", 300, 0.5);
        set(RenderModules.PLAYER_ESP.tracers, true);
        RenderModules.PLAYER_ESP.setEnabled(true);
        StandIn.run(1);
        assertEquals(List.of(0x640064FF), boxes());
        assertEquals(List.of(0xFF0064FF), drawn("lines"));
    }

    @Test
    void playerEspShowsInvisiblePlayers() {
        class_745 ghost = other("Ghost", 3.5, 3.5);
        ghost.method_5648(true);
        StandIn.run(1);
        assertTrue(query(ghost).invisible());
        RenderModules.PLAYER_ESP.setEnabled(true);
        StandIn.run(1);
        assertFalse(query(ghost).invisible());
    }

    @Test
    void storageEspBoxesAndOutlinesStorage() {
        block(2, 64, 2, class_2246.field_10034);
        RenderModules.STORAGE_ESP.setEnabled(true);
        StandIn.run(1);
        assertEquals(List.of(0x7D9C5B00), boxes());
        assertEquals(12, drawn("lines").size());
    }

    @Test
    void storageEspFollowsSwitchesFilterAndTracers() {
        block(2, 64, 2, class_2246.field_10034);
        block(3, 64, 3, class_2246.field_10181);
        block(4, 64, 4, class_2246.field_16328);
        set(RenderModules.STORAGE_ESP.chests, false);
        set(RenderModules.STORAGE_ESP.itemFilter, Set.of(class_2246.field_16328));
        set(RenderModules.STORAGE_ESP.tracers, true);
        RenderModules.STORAGE_ESP.setEnabled(true);
        StandIn.run(1);
        assertEquals(List.of(0x7DFF8C8C), boxes());
        assertEquals(13, drawn("lines").size());
        block(5, 64, 5, class_2246.field_10380);
        set(RenderModules.STORAGE_ESP.chests, true);
        set(RenderModules.STORAGE_ESP.itemFilter, Set.of(class_2246.field_10034));
        StandIn.run(1);
        assertEquals(List.of(0x7D9C5B00), boxes());
    }

    @Test
    void blockEspScansChunksAndReportsOnce() {
        block(3, 40, 3, class_2246.field_10442);
        set(RenderModules.BLOCK_ESP.range, 32);
        RenderModules.BLOCK_ESP.setEnabled(true);
        StandIn.run(150);
        assertEquals(1, count(chat(player), "found §f1 selected block\\(s\\) §7in chunk 0, 0"));
        assertEquals(List.of(0xC845DDF2), boxes());
    }

    @Test
    void blockEspSilentWithoutToastAndBlindToUnselected() {
        block(3, 40, 3, class_2246.field_10442);
        block(3, 41, 3, class_2246.field_22109);
        set(RenderModules.BLOCK_ESP.range, 32);
        set(RenderModules.BLOCK_ESP.toast, false);
        set(RenderModules.BLOCK_ESP.itemFilter, Set.of(class_2246.field_22109));
        RenderModules.BLOCK_ESP.setEnabled(true);
        StandIn.run(75);
        assertEquals("", chat(player));
        assertEquals(List.of(0xC8FFFF00), boxes());
    }

    @Test
    void holeEspMarksDeepShaftUntilFilledButNotOpenGround() {
        for (int y = 40; y <= 63; y++)
            for (int x = 1; x <= 3; x++)
                for (int z = 1; z <= 3; z++)
                    block(x, y, z, x == 2 && z == 2 ? class_2246.field_10124 : class_2246.field_10340);
        set(RenderModules.HOLE_ESP.range, 16);
        RenderModules.HOLE_ESP.setEnabled(true);
        for (int i = 0; i < 33 * 33; i++)
            mc.tick();
        StandIn.run(1);
        assertEquals(List.of(0x3C00FF00), boxes());
        for (int y = 40; y <= 63; y++)
            block(2, y, 2, class_2246.field_10340);
        for (int i = 0; i < 33 * 33; i++)
            mc.tick();
        StandIn.run(1);
        assertEquals(List.of(), boxes());
    }

    void bedrock(int... voids) {
        for (int x = 0; x < 32; x++)
            for (int z = 0; z < 16; z++)
                for (int y = -64; y <= -60; y++)
                    block(x, y, z, class_2246.field_9987);
        for (int i = 0; i < voids.length; i += 3)
            block(voids[i], voids[i + 1], voids[i + 2], class_2246.field_10124);
    }

    @Test
    void bedrockEspFindsEnclosedVoid() {
        bedrock(5, -62, 5, 6, -62, 5, 15, -61, 8, 16, -61, 8);
        RenderModules.BEDROCK_ESP.setEnabled(true);
        StandIn.run(10);
        assertTrue(chat(player).contains("Bedrock ESP §7» found §f2 blocks §7near 5, -62, 5"));
        assertTrue(chat(player).contains("Bedrock ESP §7» found §f2 blocks §7near 15, -61, 8"), chat(player));
        assertEquals(List.of(0x80F05550, 0x80F05550, 0x80F05550, 0x80F05550), boxes());
    }

    @Test
    void bedrockEspSkipsSmallVoidsAndLimitsChat() {
        bedrock(5, -62, 5, 6, -62, 5, 10, -62, 10, 10, -61, 10, 2, -61, 13);
        set(RenderModules.BEDROCK_ESP.maxMessages, 1);
        RenderModules.BEDROCK_ESP.setEnabled(true);
        StandIn.run(10);
        assertEquals(1, count(chat(player), "Bedrock ESP"));
        assertEquals(4, boxes().size());
    }

    @Test
    void susEspMarksHivesAndTraders() {
        block(3, 64, 3, class_2246.field_20422);
        spawn(new class_3989(class_1299.field_17713, mc.field_1687), 5.5, 5.5);
        RenderModules.SUS_ESP.setEnabled(true);
        StandIn.run(20);
        assertEquals(Set.of(0x8CFFB000, 0x8CFF4080), Set.copyOf(boxes()));
        assertEquals(List.of(0xFFFF4080), drawn("lines"));
    }

    @Test
    void mobEspBoxesHostilesAndPassivesOnlyWhenAsked() {
        spawn(new class_1642(class_1299.field_6051, mc.field_1687), 3.5, 3.5);
        spawn(new class_1452(class_1299.field_6093, mc.field_1687), 5.5, 5.5);
        RenderModules.MOB_ESP.setEnabled(true);
        StandIn.run(1);
        assertEquals(List.of(0x64FF5050), boxes());
        set(RenderModules.MOB_ESP.passive, true);
        StandIn.run(1);
        assertEquals(2, boxes().size());
    }

    @Test
    void amethystEspFindsGrowthsAndHiddenLightPeaks() {
        block(4, 60, 4, class_2246.field_27160);
        block(4, 61, 4, class_2246.field_27161);
        block(8, 60, 8, class_2246.field_27160);
        mc.field_1687.setLight(class_1944.field_9282, new class_2338(8, 61, 8), 4);
        RenderModules.AMETHYST_ESP.setEnabled(true);
        StandIn.run(25);
        assertEquals(List.of(0x7DC882FF, 0x7DC882FF), boxes());
    }

    @Test
    void lightFinderShowsBlockLightWithinYAndLevelRange() {
        mc.field_1687.setLight(class_1944.field_9282, new class_2338(3, 10, 3), 7);
        mc.field_1687.setLight(class_1944.field_9282, new class_2338(3, 30, 3), 7);
        RenderModules.LIGHT_FINDER.setEnabled(true);
        StandIn.run(26);
        assertEquals(1, boxes().size());
        set(RenderModules.LIGHT_FINDER.minLight, 8);
        StandIn.run(26);
        assertEquals(0, boxes().size());
    }

    @Test
    void nameTagsLabelPlayersAndSpawners() {
        class_745 far = other("Far", 47, 47);
        block(2, 64, 2, class_2246.field_10260);
        ((class_2636) mc.field_1687.method_8321(new class_2338(2, 64, 2))).method_11390().setEntityType(class_1299.field_6051);
        StandIn.run(1);
        assertFalse(query(far).label());
        RenderModules.NAME_TAGS.setEnabled(true);
        StandIn.run(1);
        assertTrue(query(far).label());
        assertEquals("Zombie Spawner", mc.field_1772.worldTexts.getFirst().text());
    }

    @Test
    void nameTagsSelfRangeAndSpawnerSwitches() {
        class_745 far = other("Far", 47, 47);
        block(2, 64, 2, class_2246.field_10260);
        set(RenderModules.NAME_TAGS.range, 50F);
        set(RenderModules.NAME_TAGS.spawners, false);
        RenderModules.NAME_TAGS.setEnabled(true);
        StandIn.run(1);
        assertFalse(query(far).label() || query(player).label());
        assertEquals(0, mc.field_1772.worldTexts.size());
        set(RenderModules.NAME_TAGS.self, true);
        set(RenderModules.NAME_TAGS.spawners, true);
        set(RenderModules.NAME_TAGS.throughWalls, false);
        StandIn.run(1);
        assertTrue(query(player).label());
        assertEquals("Spawner", mc.field_1772.worldTexts.getFirst().text());
        assertEquals(class_327.class_6415.field_33993, mc.field_1772.worldTexts.getFirst().layerType());
    }
}
