// Stand-in for Minecraft's VertexConsumerProvider (net.minecraft.client.render.VertexConsumerProvider): what
// world text is drawn into. The stand-in's text renderer records world text itself, so nothing is asked of it.
package net.minecraft;

public interface class_4597 {
}
