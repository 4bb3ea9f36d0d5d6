/*
 * Queues a solid-coloured circle as a custom element in the GUI draw state, which renders it with
 * its own pipeline. The element is one quad over the circle's bounding square, and the circle
 * fragment shader shapes the circle inside it using the quad's UVs. The element keeps a copy of
 * the pose and screen bounds taken when draw is called.
 */
package dev.telmevex.client.gui;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import dev.telmevex.client.mixin.DrawContextAccessor;

import net.minecraft.class_10789;
import net.minecraft.class_11231;
import net.minecraft.class_11244;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4588;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fc;

public final class SdfCircle {
    /**
     * Reuses the rounded-rectangle vertex shader with a circle fragment shader; it uses
     * translucent blending, no depth test or depth write and no culling.
     */
    private static final RenderPipeline PIPELINE = RenderPipeline.builder()
            .withLocation("telmevex/circle")
            .withVertexShader(class_2960.method_60655("telmevex", "rounded_rect_vertex"))
            .withFragmentShader(class_2960.method_60655("telmevex", "circle_fragment"))
            .withUniform("DynamicTransforms", class_10789.field_60031)
            .withUniform("Projection", class_10789.field_60031)
            .withVertexFormat(class_290.field_1575, VertexFormat.class_5596.field_27382)
            .withBlend(BlendFunction.TRANSLUCENT)
            .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
            .withDepthWrite(false)
            .withCull(false)
            .build();

    private SdfCircle() {
    }

    /**
     * Takes the top-left corner, diameter and ARGB color and adds one element built from the
     * context's current pose.
     */
    public static void draw(class_332 context, float x, float y, float diameter, int color) {
        ((DrawContextAccessor) context).telmevex$getState()
                .method_70919(new State(context.method_51448(), x, y, diameter, color));
    }

    private record State(Matrix3x2fc pose, float x, float y, float diameter, int color, class_8030 bounds)
            implements class_11244 {
        State(Matrix3x2fc pose, float x, float y, float diameter, int color) {
            // The pose is copied into a new matrix so later pose changes do not move an element
            // already queued; the bounds are the diameter's ceiling square, transformed by the
            // pose.
            this(new Matrix3x2f(pose), x, y, diameter, color,
                    new class_8030((int) x, (int) y, (int) Math.ceil(diameter), (int) Math.ceil(diameter)).method_71523(pose));
        }

        @Override
        public RenderPipeline comp_4055() {
            return PIPELINE;
        }

        @Override
        public class_11231 comp_4056() {
            return class_11231.method_70899();
        }

        @Override
        public class_8030 comp_4069() {
            return null;
        }

        @Override
        public void method_70917(class_4588 vertex) {
            // UVs span -1..1 so the fragment shader can compute the circle distance field
            vertex.method_70815(pose, x, y).method_22913(-1.0f, -1.0f).method_39415(color);
            // The corners go top-left, bottom-left, bottom-right, top-right, each with the same
            // color.
            vertex.method_70815(pose, x, y + diameter).method_22913(-1.0f, 1.0f).method_39415(color);
            vertex.method_70815(pose, x + diameter, y + diameter).method_22913(1.0f, 1.0f).method_39415(color);
            vertex.method_70815(pose, x + diameter, y).method_22913(1.0f, -1.0f).method_39415(color);
        }

        @Override
        public class_8030 comp_4274() {
            return bounds;
        }
    }
}
