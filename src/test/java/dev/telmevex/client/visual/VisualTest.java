/*
 * Tests the visual modules by setting their options with set(...), enabling them, driving the
 * client through status packets, mouse input and ticks, and then checking what the world, player
 * or renderer state shows. The helpers do the shared setup: spawn places an entity at y 64 and
 * adds it to the world, status delivers an entity status packet as if it came from the server, and
 * particles and glowing read back what the client recorded. Ticks advance either through mc.tick()
 * or StandIn.run(n), and the modules act only on those ticks, which is why each check comes after
 * one.
 */
package dev.telmevex.client.visual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import dev.telmevex.client.ModTest;
import dev.telmevex.client.render.RenderModules;


import net.fabricmc.loader.standin.StandIn;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1511;
import net.minecraft.class_1538;
import net.minecraft.class_1642;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_2663;
import net.minecraft.class_745;
import net.minecraft.class_7172;

import org.junit.jupiter.api.Test;

class VisualTest extends ModTest {
    <T extends class_1297> T spawn(T entity, double x, double z) {
        // Every spawned entity gets y 64, so the y range asserted for falling particles is
        // measured from this height.
        entity.method_24203(x, 64, z);
        mc.field_1687.method_53875(entity);
        // The same instance is returned with its own type, so tests can keep a typed handle while
        // the world holds it too.
        return entity;
    }

    class_1642 zombie(double x, double z) {
        return spawn(new class_1642(class_1299.field_6051, mc.field_1687), x, z);
    }

    class_745 other(String name, double x, double z) {
        return spawn(new class_745(mc.field_1687, StandIn.profile(name)), x, z);
    }

    void status(class_1297 entity, int status) {
        // The int is narrowed to a byte, so a status above 127 would wrap to a negative value.
        mc.method_1562().receive(new class_2663(entity, (byte) status));
    }

    long particles(class_2400 type) {
        // Only particles whose effect is exactly the given type are counted, so a test can check
        // one effect while other particles are present.
        return mc.field_1687.particles.stream().filter(p -> p.effect() == type).count();
    }

    boolean glowing(class_1297 entity) {
        // The entity counts as glowing if any render query recorded for it glowed, and it counts
        // as not glowing if it has no query at all.
        return mc.entityQueries.stream().anyMatch(q -> q.entity() == entity && q.glowing());
    }

    @Test
    void killEffectStrikesLightningOnDeath() {
        set(VisualModules.KILL_EFFECT.mobs, true);
        VisualModules.KILL_EFFECT.setEnabled(true);
        status(zombie(3.5, 3.5), 3);
        mc.tick();
        int bolts = 0;
        for (class_1297 entity : mc.field_1687.method_18112())
            if (entity instanceof class_1538) bolts++;
        // Exactly one class_1538 must exist, so a module that reacted twice to one status would
        // fail here.
        assertEquals(1, bolts);
    }

    @Test
    void killEffectSkipsMobsWithoutMobsAndFarOnesAndActsOncePerDeath() {
        set(VisualModules.KILL_EFFECT.mode, "Lava");
        VisualModules.KILL_EFFECT.setEnabled(true);
        status(zombie(3.5, 3.5), 3);
        // The zombie is sent status 3 while mobs is left unset, and "Far" is sent it at x 70,
        // which is 69.5 blocks from x 0.5, so the tick below must leave the world without
        // particles.
        status(other("Far", 70, 0.5), 3);
        mc.tick();
        assertEquals(0, mc.field_1687.particles.size());
        status(other("Near", 3.5, 0.5), 3);
        // The world is run for two ticks after one status 3, and the count must still be 35, so a
        // single death gives a single burst.
        StandIn.run(2);
        assertEquals(35, particles(class_2398.field_18304));
    }

    @Test
    void particlesFallAroundPlayerEveryThirdTickByMode() {
        VisualModules.PARTICLES.setEnabled(true);
        StandIn.run(3);
        assertEquals(3, particles(class_2398.field_28013));
        // Every particle must lie within 5 blocks horizontally of (0.5, 0.5) and between y 64 and
        // 67.
        assertTrue(mc.field_1687.particles.stream().allMatch(p -> Math.hypot(p.x() - 0.5, p.z() - 0.5) <= 5
                && p.y() >= 64 && p.y() <= 67));
        set(VisualModules.PARTICLES.mode, "Portal");
        StandIn.run(3);
        // The count filters by type, so the three earlier particles of the default mode do not
        // affect this second check.
        assertEquals(3, particles(class_2398.field_11214));
    }

    @Test
    void popChamsBurstsOnTotemPopOfKnownEntity() {
        VisualModules.POP_CHAMS.setEnabled(true);
        class_745 other = other("Other", 2.5, 2.5);
        status(other, 2);
        // This zombie is never added to the world, so its status 35 must produce nothing, unlike
        // the same status for the spawned player below.
        status(new class_1642(class_1299.field_6051, mc.field_1687), 35);
        assertEquals(0, mc.field_1687.particles.size());
        status(other, 35);
        assertEquals(35, particles(class_2398.field_11220));
    }

    @Test
    void animationsSetsOwnSwingDurationOnly() {
        set(VisualModules.ANIMATIONS.speed, 12);
        VisualModules.ANIMATIONS.setEnabled(true);
        class_745 other = other("Other", 2.5, 2.5);
        player.method_6104(class_1268.field_5808);
        other.method_6104(class_1268.field_5808);
        StandIn.run(2);
        assertEquals(1 / 12F, player.field_6251, 1e-6);
        // Speed 12 gives the local player 1/12, while the other player keeps 1/6, so the setting
        // changes only the local player's swing.
        assertEquals(1 / 6F, other.field_6251, 1e-6);
    }

    @Test
    void aspectRatioStretchesProjection() {
        set(VisualModules.ASPECT_RATIO.ratio, 2.5F);
        VisualModules.ASPECT_RATIO.setEnabled(true);
        StandIn.run(1);
        // With ratio 2.5, the horizontal scale m00 must equal the vertical scale m11 divided by
        // 2.5.
        assertEquals(mc.projectionMatrix.m11() / 2.5F, mc.projectionMatrix.m00(), 1e-5);
    }

    @Test
    void chamsMakesPlayersGlow() {
        class_745 other = other("Other", 2.5, 2.5);
        VisualModules.CHAMS.setEnabled(true);
        StandIn.run(1);
        assertTrue(glowing(other));
    }

    @Test
    void chamsMobsOnlyWithMobsAndNeverNonLiving() {
        class_745 other = other("Other", 2.5, 2.5);
        class_1642 zombie = zombie(4.5, 4.5);
        // The crystal is built at the origin, and spawn then moves it to (6.5, 64, 6.5).
        class_1511 crystal = spawn(new class_1511(mc.field_1687, 0, 0, 0), 6.5, 6.5);
        VisualModules.CHAMS.setEnabled(true);
        StandIn.run(1);
        assertFalse(glowing(zombie));
        set(VisualModules.CHAMS.mobs, true);
        set(VisualModules.CHAMS.players, false);
        StandIn.run(1);
        assertTrue(glowing(zombie));
        // With players turned off, the other player stops glowing, and the crystal must not glow
        // under any setting.
        assertFalse(glowing(other) || glowing(crystal));
    }

    @Test
    void fullBrightRaisesLightmapMinimum() {
        set(VisualModules.FULL_BRIGHT.minimum, 0.5F);
        VisualModules.FULL_BRIGHT.setEnabled(true);
        StandIn.run(1);
        assertEquals(0.5F, mc.lightmap.brightness[0]);
        // Entry 14 is expected to be 14/15/1.2, about 0.778, which is above the 0.5 minimum and so
        // left as it was, while entry 0 is raised to 0.5.
        assertEquals(14 / 15F / 1.2F, mc.lightmap.brightness[14], 1e-5);
    }

    @Test
    void renderFullBrightMaxesLightmapAndRestoresGamma() {
        class_7172<Double> gamma = mc.field_1690.method_42473();
        double old = gamma.method_41753();
        set(VisualModules.FULL_BRIGHT.minimum, 0.5F);
        VisualModules.FULL_BRIGHT.setEnabled(true);
        RenderModules.FULL_BRIGHT.setEnabled(true);
        StandIn.run(1);
        // With the render module also on, entry 0 is 1 rather than the 0.5 minimum, so that module
        // overrides the visual one.
        assertEquals(1F, mc.lightmap.brightness[0]);
        assertEquals(1.0, gamma.method_41753());
        RenderModules.FULL_BRIGHT.setEnabled(false);
        // Gamma was read before either module was enabled, so this checks that disabling the
        // render module puts back that earlier value.
        assertEquals(old, gamma.method_41753());
    }

    @Test
    void hitParticlesOnEntityAttackOnly() {
        VisualModules.HIT_PARTICLES.setEnabled(true);
        class_1642 zombie = zombie(0.5, 2.5);
        StandIn.run(10);
        attack();
        assertEquals(4, particles(class_2398.field_11205));
        zombie.method_31472();
        attack();
        // After method_31472 on the zombie, a second attack adds no particle, so the total stays
        // at the 4 from the first attack.
        assertEquals(4, mc.field_1687.particles.size());
    }

    void attack() {
        // Button 0 is pressed and then released, and the tick that follows lets the modules see
        // the attack.
        mc.field_1729.onMouseButton(0, 1, 0);
        mc.field_1729.onMouseButton(0, 0, 0);
        mc.tick();
    }
}
