package dev.telmevex.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.FilterMode;

import net.minecraft.class_11231;
import net.minecraft.class_11244;
import net.minecraft.class_4588;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fc;

/**
 * Immutable render state for one rounded rectangle, implementing class_11244. The shorter
 * constructor fills in the derived fields, and the interface getters hand back the pipeline,
 * scissor, bounds and a texture setup. method_70917 writes the four corner vertices of the quad,
 * each with the packed color. When glass is set and LiquidGlassBackdrop.view() is non-null,
 * comp_4056 binds that view with a LINEAR sampler; otherwise it returns method_70899().
 */
record SdfRoundedRectState(
        RenderPipeline pipeline,
        Matrix3x2fc pose,
        float x,
        float y,
        float width,
        float height,
        float radius,
        int color,
        boolean glass,
        class_8030 scissor,
        class_8030 bounds
) implements class_11244 {
    /**
     * Derives scissor and bounds by passing rectangles through method_71523(pose), and a null
     * scissor stays null. Bounds truncate x and y but round width and height up, so x=10.7 with
     * width=20.2 gives a rectangle starting at 10 with width 21.
     */
    SdfRoundedRectState(
            RenderPipeline pipeline,
            Matrix3x2fc pose,
            float x,
            float y,
            float width,
            float height,
            float radius,
            int color,
            boolean glass,
            class_8030 scissor
    ) {
        // new Matrix3x2f(pose) copies the matrix, so later changes to the caller's pose do not
        // move an already recorded rectangle.
        this(
                pipeline,
                new Matrix3x2f(pose),
                x,
                y,
                width,
                height,
                radius,
                color,
                glass,
                scissor == null ? null : scissor.method_71523(pose),
                new class_8030((int) x, (int) y, (int) Math.ceil(width), (int) Math.ceil(height)).method_71523(pose)
        );
    }

    @Override
    public class_11231 comp_4056() {
        return glass && LiquidGlassBackdrop.view() != null
                ? class_11231.method_70900(LiquidGlassBackdrop.view(), RenderSystem.getSamplerCache().method_75294(FilterMode.LINEAR))
                : class_11231.method_70899();
    }

    @Override
    public class_8030 comp_4069() {
        return scissor;
    }

    @Override
    public void method_70917(class_4588 consumer) {
        // The corners go round the rectangle in order, each paired with the matching corner of the
        // -1..1 square, so the interpolated value is 0,0 at the centre and reaches ±1 at the
        // edges.
        consumer.method_70815(pose, x, y).method_22913(-1.0F, -1.0F).method_39415(color);
        consumer.method_70815(pose, x, y + height).method_22913(-1.0F, 1.0F).method_39415(color);
        consumer.method_70815(pose, x + width, y + height).method_22913(1.0F, 1.0F).method_39415(color);
        consumer.method_70815(pose, x + width, y).method_22913(1.0F, -1.0F).method_39415(color);
    }

    @Override
    public RenderPipeline comp_4055() {
        return pipeline;
    }

    @Override
    public class_8030 comp_4274() {
        return bounds;
    }
}
