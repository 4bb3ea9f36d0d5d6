// Stand-in for Minecraft's Entity (net.minecraft.entity.Entity): id, uuid, type, position (with last-tick position for
// interpolation), rotation, velocity, flags, fall distance, bounding box from the type's size, look/raycast helpers.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final class_1299<?> type;
    protected final class_1937 world;
    protected UUID uuid = UUID.randomUUID();
    protected final class_5819 field_5974 = class_5819.method_43047();
    private class_243 pos = class_243.field_1353, lastPos = pos, velocity = class_243.field_1353;
    private float yaw, pitch, lastYaw, lastPitch, headYaw, bodyYaw;
    public double field_6017;
    protected boolean onGround;
    private boolean sneaking, sprinting, glowing, invisible, removed;
    public int age;

    protected class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

    public int method_5628() { return id; }
    public class_1299<?> method_5864() { return type; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }

    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_243 method_73189() { return pos; }
    public int method_31477() { return class_3532.method_15357(pos.field_1352); }
    public int method_31478() { return class_3532.method_15357(pos.field_1351); }
    public int method_31479() { return class_3532.method_15357(pos.field_1350); }
    public class_1923 method_31476() { return new class_1923(method_31477() >> 4, method_31479() >> 4); }
    public class_243 method_30950(float delta) { return lastPos.method_35590(pos, delta); }

    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
    public void method_24203(double x, double y, double z) { method_5814(x, y, z); lastPos = pos; }

    public float method_17681() { return type.width; }
    public float method_17682() { return type.height; }
    public float method_5751() { return type.eyeHeight; }
    public double method_23320() { return pos.field_1351 + method_5751(); }
    public class_243 method_33571() { return pos.method_1031(0, method_5751(), 0); }
    public class_243 method_5836(float delta) { return method_30950(delta).method_1031(0, method_5751(), 0); }
    public class_238 method_5829() {
        double w = method_17681() / 2.0;
        return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w, pos.field_1352 + w, pos.field_1351 + method_17682(), pos.field_1350 + w);
    }

    public double method_23322(double scale) { return pos.field_1352 + method_17681() * (2 * field_5974.method_43058() - 1) * scale; }
    public double method_23325(double scale) { return pos.field_1350 + method_17681() * (2 * field_5974.method_43058() - 1) * scale; }
    public double method_23319() { return pos.field_1351 + method_17682() * field_5974.method_43058(); }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public void method_5847(float headYaw) { this.headYaw = headYaw; }
    public void method_5636(float bodyYaw) { this.bodyYaw = bodyYaw; }

    /** changeLookDirection: mouse deltas scaled by 0.15 degrees, pitch clamped to +-90. */
    public void method_5872(double dx, double dy) {
        float dp = (float) dy * 0.15F, dyaw = (float) dx * 0.15F;
        pitch = class_3532.method_15363(pitch + dp, -90, 90);
        yaw += dyaw;
        lastPitch = class_3532.method_15363(lastPitch + dp, -90, 90);
        lastYaw += dyaw;
    }

    public class_243 method_5828(float delta) {
        // Yaw and pitch are the current ones and delta is unused, unlike Minecraft, which
        // interpolates both between the last and current tick.
        float f = method_36455() * 0.017453292F, g = -method_36454() * 0.017453292F;
        float h = (float) Math.cos(g), i = (float) Math.sin(g), j = (float) Math.cos(f), k = (float) Math.sin(f);
        return new class_243(i * j, -k, h * j);
    }

    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }
    public double method_5858(class_1297 other) { return pos.method_1025(other.pos); }
    public double method_5707(class_243 point) { return pos.method_1025(point); }

    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }

    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public boolean method_5851() { return glowing; }
    public void method_5834(boolean glowing) { this.glowing = glowing; }
    public boolean method_5767() { return invisible; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    /**
     * No team check is made, unlike Minecraft, where a player on a team that sees friendly
     * invisibles still sees its invisible members.
     */
    public boolean method_5756(class_1657 player) { return !player.method_7325() && method_5767(); }
    public boolean method_7325() { return false; }
    public float method_5871() { return 0.0F; }
    public void method_5711(byte status) {}

    /**
     * Only last position and rotation are saved and age counted; Minecraft's Entity.tick also runs
     * its base tick, with fire, fluid and portal handling.
     */
    public void method_5773() {
        lastPos = pos; lastYaw = yaw; lastPitch = pitch;
        age++;
    }

    /** raycast(maxDistance, tickDelta, includeFluids): the first non-air block along the look vector, or a miss. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        // includeFluids is ignored and any non-air block counts as a full cube sampled every 0.05
        // blocks, unlike Minecraft, which traces block and fluid outline shapes exactly.
        class_243 from = method_5836(tickDelta), dir = method_5828(tickDelta), to = from.method_1019(dir.method_1021(maxDistance));
        for (double t = 0; t <= maxDistance; t += 0.05) {
            class_243 p = from.method_1019(dir.method_1021(t));
            class_2338 block = class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350);
            if (world.method_22347(block)) continue;
            class_243 hit = new class_238(block).method_992(from, to).orElse(p);
            return new class_3965(hit, side(hit, block), block, false);
        }
        return class_3965.method_17778(to, class_2350.field_11036, class_2338.method_49637(to.field_1352, to.field_1351, to.field_1350));
    }

    private static class_2350 side(class_243 hit, class_2338 block) {
        double[] d = {hit.field_1351 - block.method_10264(), block.method_10264() + 1 - hit.field_1351, hit.field_1350 - block.method_10260(),
                block.method_10260() + 1 - hit.field_1350, hit.field_1352 - block.method_10263(), block.method_10263() + 1 - hit.field_1352};
        int best = 0;
        for (int i = 1; i < 6; i++) if (d[i] < d[best]) best = i;
        return class_2350.values()[best];
    }

    @Override public String toString() { return type + "[" + id + "]@" + pos; }
}
