// Stand-in for Minecraft's Camera (net.minecraft.client.render.Camera): follows the focused entity's eyes each frame,
// backs off (clipped against non-air blocks) in third person, and keeps its position and rotation.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_4184 implements class_11200.class_11297 {
    private class_1937 area;
    private class_243 pos = class_243.field_1353;
    private float yaw;
    private float pitch;
    private final Quaternionf rotation = new Quaternionf();
    private final Vector3f horizontalPlane = new Vector3f(0.0F, 0.0F, -1.0F);
    private boolean thirdPerson;

    public void method_19321(class_1937 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView,
            float tickDelta) {
        this.area = area;
        this.thirdPerson = thirdPerson;
        // Uses the entity's current yaw, pitch and full standing eye height; the game interpolates
        // these by tickDelta.
        method_19325(focusedEntity.method_36454(), focusedEntity.method_36455());
        class_243 feet = focusedEntity.method_30950(tickDelta);
        method_19327(feet.field_1352, feet.field_1351 + focusedEntity.method_5751(), feet.field_1350);
        if (thirdPerson) {
            if (inverseView)
                method_19325(yaw + 180.0F, -pitch);
            method_19324(-method_19318(4.0F), 0.0F, 0.0F);
        }
    }

    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
        rotation.rotationYXZ((float) Math.PI - yaw * ((float) Math.PI / 180.0F), -pitch * ((float) Math.PI / 180.0F), 0.0F);
        horizontalPlane.set(0.0F, 0.0F, -1.0F).rotate(rotation);
    }

    protected void method_19327(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    protected void method_19324(float x, float y, float z) {
        Vector3f offset = new Vector3f(z, y, -x).rotate(rotation);
        method_19327(pos.field_1352 + offset.x, pos.field_1351 + offset.y, pos.field_1350 + offset.z);
    }

    /** The distance the camera can back off (up to desired) before any of its corners would enter a block. */
    protected float method_19318(float desired) {
        float distance = desired;
        for (int corner = 0; corner < 8; corner++) {
            double ox = ((corner & 1) * 2 - 1) * 0.1, oy = ((corner >> 1 & 1) * 2 - 1) * 0.1, oz = ((corner >> 2 & 1) * 2 - 1) * 0.1;
            for (float d = 0.0F; d < distance; d += 0.05F) {
                double x = pos.field_1352 + ox - horizontalPlane.x * d;
                double y = pos.field_1351 + oy - horizontalPlane.y * d;
                double z = pos.field_1350 + oz - horizontalPlane.z * d;
                // Stops at any non-air block, stepping 0.05 at a time; the game raycasts against
                // collision shapes, so blocks without one, such as flowers, do not stop it there.
                if (!area.method_22347(new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)))) {
                    distance = d;
                    break;
                }
            }
        }
        return distance;
    }

    public boolean method_19333() {
        return thirdPerson;
    }

    public float method_19330() {
        return yaw;
    }

    public float method_19329() {
        return pitch;
    }

    public Quaternionf method_23767() {
        return rotation;
    }

    @Override
    public class_243 method_71156() {
        return pos;
    }
}
