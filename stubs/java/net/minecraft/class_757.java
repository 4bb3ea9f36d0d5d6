// Stand-in for Minecraft's GameRenderer (net.minecraft.client.render.GameRenderer): the camera, the crosshair target
// (blocks within 4.5 and entities within 3 blocks of the player's eyes) and the projection matrix.
package net.minecraft;

import org.joml.Matrix4f;

public class class_757 {
    private final class_310 client;
    private final class_4184 camera = new class_4184();

    public class_757(class_310 client) {
        this.client = client;
    }

    public class_4184 method_19418() {
        return camera;
    }

    public void method_3190(float tickDelta) {
        class_746 player = client.field_1724;
        if (player == null || client.field_1687 == null)
            return;
        // Fixed ranges here, unlike Minecraft, which reads the player's block and entity
        // interaction range attributes (4.5 and 3 by default), so changes to those attributes have
        // no effect.
        double blockRange = 4.5, entityRange = 3.0, range = Math.max(blockRange, entityRange);
        class_243 eye = player.method_5836(tickDelta);
        class_239 blockHit = player.method_5745(range, tickDelta, false);
        double maxSquared = blockHit.method_17783() == class_239.class_240.field_1333
                ? range * range : blockHit.method_17784().method_1025(eye);
        class_243 end = eye.method_1019(player.method_5828(1.0F).method_1021(range));
        class_3966 entityHit = class_1675.method_18075(player, eye, end, player.method_5829().method_1014(range + 1.0),
                entity -> !entity.method_7325(), maxSquared);
        if (entityHit != null && entityHit.method_17784().method_1025(eye) <= entityRange * entityRange) {
            client.field_1692 = entityHit.method_17782();
            client.field_1765 = entityHit;
        } else {
            client.field_1692 = null;
            client.field_1765 = blockHit;
        }
    }

    public Matrix4f method_22973(float fov) {
        class_1041 window = client.method_22683();
        return new Matrix4f().perspective(fov * ((float) Math.PI / 180.0F),
                (float) window.method_4489() / (float) window.method_4506(), 0.05F,
                client.field_1690.method_38521() * 16 * 4.0F);
    }
}
