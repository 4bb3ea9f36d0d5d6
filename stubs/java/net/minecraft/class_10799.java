// Stand-in for Minecraft's RenderPipelines (net.minecraft.class_10799): the vanilla snippets the mod builds on and
// the registry of pipelines.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

public final class class_10799 {
    public static final List<RenderPipeline> REGISTERED = new ArrayList<>();
    /** Transforms and projection uniforms. */
    public static final RenderPipeline.Snippet field_60125 = RenderPipeline.builder()
            .withUniform("DynamicTransforms", class_10789.field_60031)
            .withUniform("Projection", class_10789.field_60031).buildSnippet();
    /** Fog and globals uniforms. */
    public static final RenderPipeline.Snippet field_60126 = RenderPipeline.builder()
            .withUniform("Fog", class_10789.field_60031)
            .withUniform("Globals", class_10789.field_60031).buildSnippet();
    /** Position-colour quads with the vanilla position_color shaders. */
    public static final RenderPipeline.Snippet field_56860 = RenderPipeline.builder(field_60125)
            .withVertexShader("core/position_color").withFragmentShader("core/position_color")
            .withVertexFormat(class_290.field_1576, VertexFormat.class_5596.field_27382).buildSnippet();

    private class_10799() {
    }

    public static RenderPipeline method_67887(RenderPipeline pipeline) {
        REGISTERED.add(pipeline);
        return pipeline;
    }
}
