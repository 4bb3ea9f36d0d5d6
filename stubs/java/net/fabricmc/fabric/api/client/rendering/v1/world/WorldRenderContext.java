// Stand-in for Fabric API's WorldRenderContext: what a world-render listener gets (command queue, camera-relative
// matrix stack, vertex consumers).
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.class_11659;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public interface WorldRenderContext {
    class_11659 commandQueue();

    class_4587 matrices();

    class_4597 consumers();

    record Impl(class_11659 commandQueue, class_4587 matrices, class_4597 consumers) implements WorldRenderContext {
    }
}
