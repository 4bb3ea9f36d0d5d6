/*
 * Queues rounded rectangles into the GUI draw state as SdfRoundedRectState elements, choosing
 * between two pipelines. The plain pipeline shapes a solid rectangle; the glass pipeline uses
 * glass shaders and also binds Sampler0. The seven-argument draw and the scissor draw choose glass
 * only when the appearance setting enables it and LiquidGlassBackdrop has a view; drawSolid always
 * uses the plain pipeline. Each method always returns true.
 */
package dev.telmevex.client.gui;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import dev.telmevex.client.mixin.DrawContextAccessor;

import net.minecraft.class_10789;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_8030;

public final class SdfRoundedRect {
    /**
     * Plain pipeline with translucent blending and no depth test or depth write, so shapes layer
     * in the order they are queued.
     */
    private static final RenderPipeline NORMAL_PIPELINE = RenderPipeline.builder()
            .withLocation("telmevex/rounded_rect_normal")
            .withVertexShader(class_2960.method_60655("telmevex", "rounded_rect_vertex"))
            .withFragmentShader(class_2960.method_60655("telmevex", "rounded_rect_fragment"))
            .withUniform("DynamicTransforms", class_10789.field_60031)
            .withUniform("Projection", class_10789.field_60031)
            .withVertexFormat(class_290.field_1575, VertexFormat.class_5596.field_27382)
            .withBlend(BlendFunction.TRANSLUCENT)
            .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
            .withDepthWrite(false)
            .withCull(false)
            .build();
    /**
     * Glass pipeline: same vertex format and blending as the plain one, but with the glass shaders
     * and one sampler input.
     */
    private static final RenderPipeline GLASS_PIPELINE = RenderPipeline.builder()
            .withLocation("telmevex/rounded_rect")
            .withVertexShader(class_2960.method_60655("telmevex", "liquidglass_vertex"))
            .withFragmentShader(class_2960.method_60655("telmevex", "liquidglass_fragment"))
            .withUniform("DynamicTransforms", class_10789.field_60031)
            .withUniform("Projection", class_10789.field_60031)
            .withSampler("Sampler0")
            .withVertexFormat(class_290.field_1575, VertexFormat.class_5596.field_27382)
            .withBlend(BlendFunction.TRANSLUCENT)
            .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
            .withDepthWrite(false)
            .withCull(false)
            .build();

    private SdfRoundedRect() {
    }

    /**
     * Draws without a scissor rectangle.
     */
    public static boolean draw(class_332 context, float x, float y, float w, float h, float radius, int color) {
        return draw(context, x, y, w, h, radius, color, null);
    }

    /**
     * Always uses the plain pipeline with the glass flag off, whatever the appearance setting.
     */
    public static boolean drawSolid(class_332 context, float x, float y, float w, float h, float radius, int color) {
        ((DrawContextAccessor) context).telmevex$getState()
                .method_70919(new SdfRoundedRectState(NORMAL_PIPELINE, context.method_51448(), x, y, w, h, radius, color, false, null));
        return true;
    }

    /**
     * The scissor rectangle is passed to the element as given; null means none.
     */
    public static boolean draw(class_332 context, float x, float y, float w, float h, float radius, int color, class_8030 scissor) {
        // Glass rendering needs the captured backdrop; fall back to the plain pipeline without it
        boolean glass = ClientAppearance.liquidGlass() && LiquidGlassBackdrop.view() != null;
        ((DrawContextAccessor) context).telmevex$getState()
                .method_70919(new SdfRoundedRectState(glass ? GLASS_PIPELINE : NORMAL_PIPELINE, context.method_51448(), x, y, w, h, radius, color, glass, scissor));
        return true;
    }
}
