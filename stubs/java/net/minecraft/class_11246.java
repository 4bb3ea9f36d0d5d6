// Stand-in for Minecraft's GuiRenderState (net.minecraft.class_11246): each submitted element has its pipeline load
// its shaders and writes its vertices into a recorder; the element, textures, scissor, bounds and vertices are kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11246 {
    public final List<Element> elements = new ArrayList<>();

    public void method_70919(class_11244 element) {
        element.comp_4055().loadShaders();
        class_4588.Recorder consumer = new class_4588.Recorder();
        element.method_70917(consumer);
        elements.add(new Element(element, element.comp_4056(), element.comp_4069(), element.comp_4274(), consumer.vertices));
    }

    public record Element(class_11244 state, class_11231 textures, class_8030 scissor, class_8030 bounds,
            List<class_4588.Vertex> vertices) {
    }
}
