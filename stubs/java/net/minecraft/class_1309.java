// Stand-in for Minecraft's LivingEntity (net.minecraft.entity.LivingEntity): health, hurt time, hands, item use
// (shield blocking after 5 ticks), hand swing with its duration, and tickMovement: velocity with gravity 0.08 and
// drag 0.98, landing on non-air blocks (onGround), fall distance.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private float health = 20.0F;
    public int field_6235;
    public boolean field_6252;
    public int field_6279;
    public float field_6251;
    public class_1268 field_6266 = class_1268.field_5808;
    private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;
    private class_1268 activeHand;
    private int useTicks;

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public float method_6032() { return health; }
    /**
     * Clamped to a fixed 20 here; Minecraft clamps to the entity's max-health attribute.
     */
    public void method_6033(float health) { this.health = class_3532.method_15363(health, 0, 20.0F); }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }
    /** handleStatus: 3 = died. */
    @Override public void method_5711(byte status) { if (status == 3) method_6033(0); }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
    public void method_6122(class_1268 hand, class_1799 stack) { if (hand == class_1268.field_5808) mainHand = stack; else offHand = stack; }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    public void method_6019(class_1268 hand) { activeHand = hand; useTicks = 0; }
    public boolean method_6115() { return activeHand != null && !method_6030().method_7960(); }
    public class_1799 method_6030() { return activeHand == null ? class_1799.field_8037 : method_5998(activeHand); }
    public void method_6021() { activeHand = null; useTicks = 0; }
    public boolean method_6039() { return method_6115() && method_6030().method_31574(class_1802.field_8255) && useTicks >= 5; }

    /**
     * Fixed at 6 here; Minecraft lengthens or shortens it with Haste and Mining Fatigue.
     */
    public int method_6028() { return 6; }

    public void method_6104(class_1268 hand) {
        if (!field_6252 || field_6279 >= method_6028() / 2 || field_6279 < 0) {
            field_6279 = -1;
            field_6252 = true;
            field_6266 = hand;
        }
    }

    protected void method_6119() {
        int duration = method_6028();
        if (field_6252) {
            if (++field_6279 >= duration) { field_6279 = 0; field_6252 = false; }
        } else field_6279 = 0;
        field_6251 = (float) field_6279 / duration;
    }

    @Override public void method_5773() {
        super.method_5773();
        if (field_6235 > 0) field_6235--;
        if (method_6115()) useTicks++;
        method_6007();
        method_6119();
    }

    public void method_6007() {
        class_243 v = method_18798();
        double x = method_23317() + v.field_1352, y = method_23318() + v.field_1351, z = method_23321() + v.field_1350;
        double vy = v.field_1351;
        if (vy <= 0 && !world.method_22347(class_2338.method_49637(x, y - 1.0E-4, z))) {
            y = Math.floor(y - 1.0E-4) + 1;
            vy = 0;
        }
        if (vy < 0) field_6017 -= vy;
        method_5814(x, y, z);
        onGround = vy == 0 && !world.method_22347(class_2338.method_49637(x, y - 1.0E-4, z));
        if (onGround) field_6017 = 0;
        else vy = (vy - 0.08) * 0.98;
        // Ground drag is 0.6 × 0.91 = 0.546 on every block here; Minecraft uses 0.91 times the
        // block's slipperiness, such as 0.98 for ice.
        method_18800(v.field_1352 * (onGround ? 0.546 : 0.91), vy, v.field_1350 * (onGround ? 0.546 : 0.91));
    }
}
