// Stand-in for Minecraft's world-render command queue (net.minecraft.class_11659, OrderedRenderCommandQueue) and
// its custom renderer (class_11660): each submitted renderer runs at once against a recording vertex consumer, and
// the layer with its vertices is kept. It is also the vertex-consumer provider handed to world listeners.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11659 implements class_4597 {
    public final List<Submit> submits = new ArrayList<>();

    public void method_73483(class_4587 matrices, class_1921 layer, class_11660 renderer) {
        layer.setup.pipeline.loadShaders();
        class_4588.Recorder consumer = new class_4588.Recorder();
        renderer.render(matrices.method_23760(), consumer);
        submits.add(new Submit(layer, consumer.vertices));
    }

    public record Submit(class_1921 layer, List<class_4588.Vertex> vertices) {
    }

    @FunctionalInterface
    public interface class_11660 {
        void render(class_4587.class_4665 entry, class_4588 consumer);
    }
}
