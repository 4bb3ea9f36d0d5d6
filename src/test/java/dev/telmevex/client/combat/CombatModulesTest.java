package dev.telmevex.client.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import dev.telmevex.client.ModTest;

import java.lang.reflect.Field;

import net.fabricmc.loader.standin.StandIn;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1511;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2813;
import net.minecraft.class_2824;
import net.minecraft.class_2885;
import net.minecraft.class_3965;
import net.minecraft.class_4969;
import net.minecraft.class_490;
import net.minecraft.class_638;
import net.minecraft.class_745;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWNativeX11;

class CombatModulesTest extends ModTest {
    private static final class_2338 FRONT = new class_2338(0, 64, 2), FLOOR = new class_2338(0, 63, 2);
    private boolean rightDown;

    @AfterEach
    void reset() throws Exception {
        if (rightDown) rightMouse(false);
        mc.field_1690.field_1886.method_23481(false);
        mc.field_1690.field_1904.method_23481(false);
    }

    private static Module get(String name) {
        return CombatModules.MODULES.stream().filter(m -> m.getName().equals(name)).findFirst().orElseThrow();
    }

    private static Module on(String name) { Module m = get(name); m.setEnabled(true); return m; }

    @SuppressWarnings("unchecked")
    private <T> void set(String module, String setting, T value) {
        set((Setting<T>) get(module).getSettings().stream().filter(x -> x.getName().equals(setting)).findFirst().orElseThrow(), value);
    }

    private class_638 world() { return mc.field_1687; }
    private void give(int slot, class_1792 item) { player.method_31548().method_5447(slot, item == null ? class_1799.field_8037 : new class_1799(item, 8)); }
    private boolean has(int slot, class_1792 item) { return player.method_31548().method_5438(slot).method_31574(item); }
    private boolean empty(int slot) { return player.method_31548().method_5438(slot).method_7960(); }
    private int selected() { return player.method_31548().method_67532(); }
    private boolean air(class_2338 pos) { return world().method_8320(pos).method_26215(); }
    private int charges(class_2338 pos) { return world().method_8320(pos).method_11654(class_4969.field_23153); }
    private void anchor(class_2338 pos, int charges) { world().setBlockState(pos, class_2246.field_23152.method_9564().method_11657(class_4969.field_23153, charges)); }
    private void inventory() { mc.method_1507(new class_490(player)); }

    private <T extends class_1297> T add(T entity, double x, double y, double z) {
        entity.method_24203(x, y, z);
        world().method_53875(entity);
        return entity;
    }

    private class_745 other(double x, double z) { return add(new class_745(world(), StandIn.profile("Bob")), x, 64, z); }
    private class_1642 zombie(double x, double z) { return add(new class_1642(class_1299.field_6051, world()), x, 64, z); }

    private class_1511 crystal() {
        for (class_1297 e : world().method_18112()) if (e instanceof class_1511 c) return c;
        return null;
    }

    private void aim(double x, double y, double z) {
        double dx = x - player.method_23317(), dy = y - player.method_23320(), dz = z - player.method_23321();
        player.method_36456((float) Math.toDegrees(Math.atan2(-dx, dz)));
        player.method_36457((float) -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz))));
    }

    private long sent(Class<?> type) { return mc.method_1562().method_48296().sentPackets.stream().filter(type::isInstance).count(); }

    private long hits(class_1297 e) {
        return mc.method_1562().method_48296().sentPackets.stream().filter(p -> p instanceof class_2824 a && a.field_12870 == e.method_5628()).count();
    }

    /** Player in the air at y 66 with the given fall distance, aiming at a zombie below ahead. */
    private class_1642 fall(double distance) {
        class_1642 z = zombie(0.5, 1.5);
        player.method_24203(0.5, 66, 0.5);
        player.field_6017 = distance;
        aim(0.5, 65.5, 1.5);
        return z;
    }

    private void useOn(class_2338 pos) {
        mc.field_1761.method_2896(player, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
    }

    private void rightMouse(boolean down) throws Exception {
        long window = mc.method_22683().method_4490();
        xdotool("mousemove", "--window", Long.toString(GLFWNativeX11.glfwGetX11Window(window)), "60", "60");
        xdotool(down ? "mousedown" : "mouseup", "3");
        int want = down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE;
        for (long end = System.currentTimeMillis() + 2000; GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT) != want && System.currentTimeMillis() < end; Thread.sleep(1))
            GLFW.glfwPollEvents();
        assertEquals(want, GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT));
        rightDown = down;
        // keep the vanilla use key and the cursor move out of the test
        mc.field_1690.field_1904.method_23481(false);
        while (mc.field_1690.field_1904.method_1436()) ;
        float yaw = player.method_36454(), pitch = player.method_36455();
        mc.field_1729.method_1606(0);
        player.method_36456(yaw);
        player.method_36457(pitch);
    }

    private static void xdotool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = "xdotool";
        System.arraycopy(args, 0, command, 1, args.length);
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    @Test
    void modulesHoldAutoInventoryTotemOnce() {
        assertEquals(1, CombatModules.MODULES.stream().filter(m -> m instanceof AutoInventoryTotem).count());
        assertEquals(1, CombatModules.MODULES.stream().filter(m -> m.getName().equals("Auto Inv Totem")).count());
    }

    @Test
    void aimAssistTurnsTowardClosestPlayerBySpeed() {
        other(1.5, 3.5);
        other(-0.5, 4.5);
        mc.field_1690.field_1886.method_23481(true);
        on("Aim Assist");
        StandIn.run(1);
        assertEquals(-5, player.method_36454(), 1e-3);
        assertEquals(0, player.method_36455(), 1e-3);
    }

    @Test
    void aimAssistSkipsWithoutClickSpectatorsAndOutOfRangeOrFov() {
        class_745 p = other(1.5, 3.5);
        on("Aim Assist");
        StandIn.run(1);
        mc.field_1690.field_1886.method_23481(true);
        p.spectator = true;
        StandIn.run(1);
        p.spectator = false;
        p.method_24203(1.5, 64, 5.5);
        StandIn.run(1);
        p.method_24203(-1.5, 64, -1.5);
        StandIn.run(1);
        assertEquals(0, player.method_36454(), 0);
    }

    @Test
    void anchorMacroChargesThenDetonatesAimedAnchor() throws Exception {
        anchor(FRONT, 0);
        give(1, class_1802.field_8801);
        rightMouse(true);
        aim(0.5, 64.5, 2);
        on("Anchor Macro");
        StandIn.run(1);
        assertEquals(1, selected());
        assertEquals(1, charges(FRONT));
        StandIn.run(2);
        assertEquals(0, selected());
        assertTrue(air(FRONT));
    }

    @Test
    void anchorMacroNeedsRightClickGlowstoneAndDelay() throws Exception {
        anchor(FRONT, 0);
        give(1, class_1802.field_8801);
        aim(0.5, 64.5, 2);
        on("Anchor Macro");
        StandIn.run(3);
        assertEquals(0, charges(FRONT));
        rightMouse(true);
        give(1, null);
        StandIn.run(1);
        assertEquals(0, sent(class_2885.class));
        give(1, class_1802.field_8801);
        StandIn.run(2);
        assertEquals(1, charges(FRONT));
    }

    @Test
    void autoClickerAttacksAndUsesEveryDelayWhileKeyHeld() {
        class_745 p = other(0.5, 2.5);
        aim(0.5, 65, 2.5);
        mc.field_1690.field_1886.method_23481(true);
        on("Auto Clicker");
        StandIn.run(6);
        assertEquals(2, hits(p));
        mc.field_1690.field_1886.method_23481(false);
        set("Auto Clicker", "Right Click", true);
        set("Auto Clicker", "Right Delay", 0);
        give(0, class_1802.field_20391);
        aim(0.5, 64, 1.5);
        mc.field_1690.field_1904.method_23481(true);
        StandIn.run(4);
        assertEquals(5, sent(class_2885.class)); // the game's own use once, then one right click every tick
    }

    @Test
    void autoClickerIdlesWithoutKeyOrInScreenWhenInScreensOff() {
        class_745 p = other(0.5, 2.5);
        aim(0.5, 65, 2.5);
        on("Auto Clicker");
        StandIn.run(3);
        set("Auto Clicker", "In Screens", false);
        mc.field_1690.field_1886.method_23481(true);
        inventory();
        StandIn.run(3);
        assertEquals(0, hits(p));
    }

    @Test
    void autoCrystalPlacesOnAimedObsidianThenBreaksCrystal() {
        world().setBlockState(FLOOR, class_2246.field_10540.method_9564());
        give(0, class_1802.field_8301);
        aim(0.5, 64, 2.5);
        on("Auto Crystal");
        StandIn.run(1);
        class_1511 crystal = crystal();
        assertNotNull(crystal);
        StandIn.run(1);
        assertEquals(1, hits(crystal));
    }

    @Test
    void autoCrystalNeedsCrystalInHandObsidianAndDelays() {
        world().setBlockState(FLOOR, class_2246.field_10540.method_9564());
        aim(0.5, 64, 2.5);
        on("Auto Crystal");
        StandIn.run(1);
        give(0, class_1802.field_8301);
        world().setBlockState(FLOOR, class_2246.field_10340.method_9564());
        StandIn.run(1);
        assertEquals(0, sent(class_2885.class));
        world().setBlockState(FLOOR, class_2246.field_10540.method_9564());
        StandIn.run(1);
        crystal().method_31472();
        StandIn.run(1);
        assertEquals(1, sent(class_2885.class));
        StandIn.run(1);
        assertEquals(2, sent(class_2885.class));
        class_1511 crystal = crystal();
        StandIn.run(2);
        assertEquals(1, hits(crystal));
    }

    @Test
    void autoHitCrystalBuildsObsidianPlacesAndHitsCrystal() {
        give(0, class_1802.field_8281);
        give(1, class_1802.field_8301);
        set("AutoHitCrystal", "Delay", 0);
        aim(0.5, 64, 2.5);
        Module m = on("AutoHitCrystal");
        StandIn.run(6);
        assertTrue(world().method_8320(FRONT).method_27852(class_2246.field_10540));
        assertEquals(1, hits(crystal()));
        assertFalse(m.isEnabled());
    }

    @Test
    void autoHitCrystalPausesOnKillWaitsForDelayAndTimingAndStopsInModeNone() {
        give(0, class_1802.field_8281);
        give(1, class_1802.field_8301);
        aim(0.5, 64, 2.5);
        class_745 p = other(2.5, 0.5);
        p.method_6033(0);
        set("AutoHitCrystal", "Pause On Kill", true);
        set("AutoHitCrystal", "Delay", 0);
        Module m = on("AutoHitCrystal");
        StandIn.run(3);
        assertTrue(air(FRONT));
        p.method_6033(20);
        set("AutoHitCrystal", "Delay", 200);
        StandIn.run(3);
        assertTrue(air(FRONT));
        set("AutoHitCrystal", "Delay", 0);
        set("AutoHitCrystal", "Perfect Timing", true);
        p.field_6235 = 100;
        StandIn.run(6);
        assertNotNull(crystal());
        assertTrue(m.isEnabled());
        set("AutoHitCrystal", "Crystal", "None");
        StandIn.run(1);
        assertFalse(m.isEnabled());
        assertEquals(0, hits(crystal()));
    }

    @Test
    void autoInvTotemMovesTotemToOffhandEveryDelayInInventory() {
        give(20, class_1802.field_8288);
        give(21, class_1802.field_8288);
        inventory();
        on("Auto Inv Totem");
        for (int i = 0; i < 4 && empty(40); i++) StandIn.run(1);
        assertTrue(has(40, class_1802.field_8288));
        give(40, null);
        StandIn.run(3);
        assertTrue(empty(40));
        StandIn.run(1);
        assertTrue(has(40, class_1802.field_8288));
    }

    @Test
    void autoInvTotemNeedsInventoryScreenAndFillsHotbarSlotWithHotbar() {
        give(20, class_1802.field_8288);
        give(21, class_1802.field_8288);
        on("Auto Inv Totem");
        StandIn.run(4);
        assertTrue(empty(40));
        set("Auto Inv Totem", "Hotbar Totem", true);
        set("Auto Inv Totem", "Hotbar Slot", 3);
        inventory();
        StandIn.run(4);
        assertTrue(has(40, class_1802.field_8288));
        assertTrue(has(2, class_1802.field_8288));
    }

    @Test
    void autoMaceStrikesOncePerFall() {
        class_1642 z = fall(3);
        give(4, class_1802.field_49814);
        on("Auto Mace");
        StandIn.run(2);
        assertEquals(4, selected());
        assertEquals(1, hits(z));
    }

    @Test
    void autoMaceNeedsMinFallAndMace() {
        class_1642 z = fall(0.5);
        give(4, class_1802.field_49814);
        on("Auto Mace");
        StandIn.run(1);
        give(4, null);
        player.field_6017 = 3;
        StandIn.run(1);
        assertEquals(0, hits(z));
        assertEquals(0, selected());
    }

    @Test
    void autoPotRefillMovesSplashPotionToFirstEmptyHotbarSlot() {
        give(0, class_1802.field_20391);
        give(15, class_1802.field_8436);
        inventory();
        on("Auto Pot Refill");
        StandIn.run(4);
        assertTrue(has(1, class_1802.field_8436));
        assertTrue(empty(15));
    }

    @Test
    void autoPotRefillNeedsInventoryScreenAndEmptyHotbarSlot() {
        give(15, class_1802.field_8436);
        on("Auto Pot Refill");
        StandIn.run(4);
        for (int i = 0; i < 9; i++) give(i, class_1802.field_20391);
        inventory();
        StandIn.run(4);
        assertTrue(has(15, class_1802.field_8436));
    }

    @Test
    void autoTotemRefillsOffhandOnlyAfterDelay() {
        for (int i = 10; i < 13; i++) give(i, class_1802.field_8288);
        on("Auto Totem");
        StandIn.run(1);
        assertTrue(has(40, class_1802.field_8288));
        give(40, null);
        StandIn.run(1);
        assertTrue(empty(40));
        StandIn.run(1);
        assertTrue(has(40, class_1802.field_8288));
        StandIn.run(3);
        assertEquals(2, sent(class_2813.class));
    }

    @Test
    void autoWTapDropsSprintWhenAttackingAimedEntity() {
        other(0.5, 2.5);
        aim(0.5, 65, 2.5);
        mc.field_1690.field_1886.method_23481(true);
        player.method_5728(true);
        on("Auto W Tap");
        StandIn.run(1);
        assertFalse(player.method_5624());
    }

    @Test
    void autoWTapKeepsSprintWithoutAttackKeyOrAimedEntity() {
        other(0.5, 2.5);
        aim(0.5, 65, 2.5);
        player.method_5728(true);
        on("Auto W Tap");
        StandIn.run(1);
        mc.field_1690.field_1886.method_23481(true);
        aim(0.5, 64, 1.5);
        StandIn.run(1);
        assertTrue(player.method_5624());
    }

    @Test
    void crystalOptimizerDiscardsAttackedCrystalAndClearsUseCooldown() {
        class_1511 crystal = add(new class_1511(world(), 0, 0, 0), 0.5, 64, 2.5);
        on("Crystal Optimizer");
        aim(0.5, 100, 2.5);
        mc.field_1729.onMouseButton(0, 1, 0); // held before the crystal comes under the crosshair: no attack on it
        StandIn.run(1);
        aim(0.5, 65, 2.5);
        StandIn.run(2);
        assertEquals(0, hits(crystal));
        assertFalse(crystal.method_31481());
        mc.field_1729.onMouseButton(0, 0, 0);
        StandIn.run(10); // the missed swing's attack cooldown
        mc.field_1752 = 4;
        mc.field_1729.onMouseButton(0, 1, 0);
        StandIn.run(1);
        assertEquals(1, hits(crystal));
        assertTrue(crystal.method_31481());
        assertEquals(0, mc.field_1752);
    }

    @Test
    void doubleAnchorPlacesChargesAndDetonatesTwoAnchors() throws Exception {
        player.method_31548().method_5447(1, new class_1799(class_1802.field_23141, 3));
        player.method_31548().method_5447(2, new class_1799(class_1802.field_8801, 2));
        rightMouse(true);
        mc.field_1690.field_1904.method_23481(true); // the use key stays held with the button, as in the game
        aim(0.5, 64, 2.5);
        Module m = on("Double Anchor");
        StandIn.run(12);
        assertFalse(m.isEnabled());
        assertEquals(1, player.method_31548().method_5438(1).method_7947());
        assertTrue(empty(2));
        assertTrue(air(FRONT));
    }

    @Test
    void doubleAnchorWaitsForRightClickAndMissingItem() throws Exception {
        give(1, class_1802.field_23141);
        aim(0.5, 64, 2.5);
        Module m = on("Double Anchor");
        StandIn.run(3);
        assertTrue(air(FRONT));
        rightMouse(true);
        StandIn.run(6);
        assertEquals(0, charges(FRONT));
        assertEquals(1, sent(class_2885.class));
        assertTrue(m.isEnabled());
    }

    @Test
    void elytraSwapWearsHotbarElytraThenSwapsItBack() throws Exception {
        give(3, class_1802.field_8833);
        Module m = on("Elytra Swap");
        assertTrue(has(38, class_1802.field_8833) && empty(3));
        assertFalse(m.isEnabled());
        m.setEnabled(true);
        assertTrue(has(3, class_1802.field_8833) && empty(38));
        m.setEnabled(true);
        // worn at the first enable (after a restart): no hotbar slot remembered, it goes to the first empty one
        Field remembered = ElytraSwap.class.getDeclaredField("hotbarSlot");
        remembered.setAccessible(true);
        remembered.setInt(m, -1);
        give(0, class_1802.field_8802);
        m.setEnabled(true);
        assertTrue(has(1, class_1802.field_8833) && empty(38));
    }

    @Test
    void elytraSwapWithoutElytraClicksNothing() {
        on("Elytra Swap");
        assertEquals(0, sent(class_2813.class));
    }

    @Test
    void hitboxesWidenEntityTargeting() {
        class_745 p = other(0.5, 2.5);
        aim(1.1, 65, 2.5);
        StandIn.run(1);
        assertNull(mc.field_1692);
        on("Hitboxes");
        StandIn.run(1);
        assertEquals(p, mc.field_1692);
    }

    @Test
    void hoverTotemMovesHoveredTotemToOffhand() {
        give(9, class_1802.field_8288);
        inventory();
        mc.drag(355, 249);
        on("Hover Totem");
        StandIn.run(2);
        assertTrue(has(40, class_1802.field_8288) && empty(9));
    }

    @Test
    void hoverTotemWithFullOffhandUsesHotbarSlotOnlyWithHotbar() {
        give(9, class_1802.field_8288);
        give(40, class_1802.field_8288);
        inventory();
        mc.drag(355, 249);
        on("Hover Totem");
        StandIn.run(2);
        assertTrue(has(9, class_1802.field_8288));
        set("Hover Totem", "Hotbar", true);
        set("Hover Totem", "Hotbar Slot", 3);
        StandIn.run(1);
        assertTrue(has(2, class_1802.field_8288) && empty(9));
    }

    @Test
    void maceBomberStrikesFromHeightWithMace() {
        class_1642 z = fall(8);
        give(2, class_1802.field_49814);
        on("Mace Bomber");
        StandIn.run(2);
        assertEquals(2, selected());
        assertEquals(1, hits(z));
    }

    @Test
    void maceBomberNeedsFallFromHeightAndMace() {
        class_1642 z = zombie(0.5, 0.5);
        player.method_24203(0.5, 67.2, 0.5);
        player.field_6017 = 2.5; // a shorter drop than Height, though more than Height above the target
        player.method_36457(90);
        give(2, class_1802.field_49814);
        set("Mace Bomber", "Height", 3.0);
        on("Mace Bomber");
        StandIn.run(2);
        give(2, null);
        player.method_24203(0.5, 67.2, 0.5);
        player.method_18800(0, 0, 0);
        player.field_6017 = 8;
        StandIn.run(2);
        assertEquals(0, hits(z));
    }

    @Test
    void maceSwapHoldsMaceWhileFallingAndSwitchesBackOnLanding() {
        fall(1);
        give(4, class_1802.field_49814);
        on("Mace Swap");
        StandIn.run(1);
        assertEquals(4, selected());
        StandIn.run(10);
        assertEquals(0, selected());
    }

    @Test
    void maceSwapNeedsFallAndAimedLivingEntity() {
        fall(0);
        give(4, class_1802.field_49814);
        on("Mace Swap");
        StandIn.run(1);
        player.field_6017 = 1;
        player.method_36457(90);
        StandIn.run(1);
        assertEquals(0, selected());
    }

    @Test
    void safeAnchorCancelsRightClickOnNearbyChargedAnchor() {
        anchor(FRONT, 1);
        aim(0.5, 64.5, 2);
        on("Safe Anchor");
        mc.field_1752 = 0;
        mc.field_1690.field_1904.method_23481(true);
        StandIn.run(1);
        assertEquals(1, charges(FRONT));
        assertEquals(0, sent(class_2885.class));
    }

    @Test
    void safeAnchorPassesGlowstoneUnchargedAndFarAnchors() {
        class_2338 far = new class_2338(0, 64, 7);
        anchor(FRONT, 1);
        anchor(far, 1);
        on("Safe Anchor");
        useOn(far);
        assertTrue(air(far));
        give(0, class_1802.field_8801);
        useOn(FRONT);
        assertEquals(2, charges(FRONT));
        anchor(FRONT, 0);
        give(0, null);
        useOn(FRONT);
        assertEquals(3, sent(class_2885.class));
    }

    @Test
    void shieldBreakerAxesBlockingPlayerAndSwitchesBack() {
        class_745 p = other(0.5, 2.5);
        p.method_31548().method_5447(40, new class_1799(class_1802.field_8255));
        p.method_6019(class_1268.field_5810);
        aim(0.5, 65, 2.5);
        StandIn.run(5);
        give(4, class_1802.field_8556);
        on("Shield Breaker");
        StandIn.run(1);
        assertEquals(4, selected());
        assertEquals(1, hits(p));
        StandIn.run(1);
        assertEquals(0, selected());
    }

    @Test
    void shieldBreakerNeedsRaisedShieldAndAxeAndKeepsAxeWithoutSwitchBack() {
        class_745 p = other(0.5, 2.5);
        aim(0.5, 65, 2.5);
        give(4, class_1802.field_8556);
        on("Shield Breaker");
        StandIn.run(1);
        give(4, null);
        p.method_31548().method_5447(40, new class_1799(class_1802.field_8255));
        p.method_6019(class_1268.field_5810);
        StandIn.run(5);
        assertEquals(0, hits(p));
        set("Shield Breaker", "Switch Back", false);
        give(4, class_1802.field_8556);
        StandIn.run(2);
        assertEquals(4, selected());
    }

    @Test
    void triggerbotAttacksAimedPlayerOnFullCooldown() {
        class_745 p = other(0.5, 2.5);
        aim(0.5, 65, 2.5);
        on("Triggerbot");
        StandIn.run(4);
        assertEquals(1, hits(p));
    }

    @Test
    void triggerbotWaitsForPlayersNoScreenAndCooldown() {
        class_1642 z = zombie(0.5, 2.5);
        aim(0.5, 65, 2.5);
        on("Triggerbot");
        StandIn.run(6);
        assertEquals(0, hits(z));
        set("Triggerbot", "Players Only", false);
        inventory();
        StandIn.run(1);
        assertEquals(0, hits(z));
        mc.method_1507(null);
        StandIn.run(1);
        assertEquals(1, hits(z));
        StandIn.run(4);
        assertEquals(1, hits(z));
    }
}
