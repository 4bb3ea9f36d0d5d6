// Stand-in for Minecraft's EntityRenderer (net.minecraft.client.render.entity.EntityRenderer): decides name labels;
// the host asks it for each entity every frame.
package net.minecraft;

public class class_897 {
    /** hasLabel: other players within 64 blocks of the camera that the client player can see. */
    public boolean method_3921(class_1297 entity, double squaredDistanceToCamera) {
        class_746 player = class_310.method_1551().field_1724;
        return entity instanceof class_1657 && entity != player && squaredDistanceToCamera < 64.0 * 64.0
                && (player == null || !entity.method_5756(player));
    }
}
