/*
 * Helpers that queue filled boxes, quads and lines through two custom render layers. Both
 * pipelines blend translucently, skip the depth test, write no depth and disable culling, so
 * shapes show through blocks and from either side. box, quad and outline take world coordinates
 * plus the camera position and subtract it. boxRelative and line take coordinates already relative
 * to the camera. Each helper submits a lambda to the context's command queue with the context's
 * matrices, and that lambda writes the vertices into a consumer.
 */
package dev.telmevex.client.render;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_10799;
import net.minecraft.class_12247;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public final class RenderUtils {
    private RenderUtils() {
    }

    /**
     * The fill pipeline starts from class_10799.field_56860 and overrides blending, depth and
     * culling under the location telmevex:pipeline/esp_fill.
     */
    private static final RenderPipeline ESP_FILL_PIPELINE = class_10799.method_67887(RenderPipeline
            .builder(class_10799.field_56860)
            .withLocation(class_2960.method_60655("telmevex", "pipeline/esp_fill"))
            .withBlend(BlendFunction.TRANSLUCENT).withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
            .withDepthWrite(false).withCull(false).build());

    /**
     * The line pipeline uses the core/rendertype_lines shaders and vertex format
     * class_290.field_63455; line() writes each vertex as position, colour, unit direction and
     * width, in that chained order.
     */
    private static final RenderPipeline ESP_LINE_PIPELINE = class_10799.method_67887(RenderPipeline
            .builder(class_10799.field_60125, class_10799.field_60126)
            .withLocation(class_2960.method_60655("telmevex", "pipeline/esp_lines_no_fog"))
            .withVertexShader("core/rendertype_lines").withFragmentShader("core/rendertype_lines")
            .withVertexFormat(class_290.field_63455, VertexFormat.class_5596.field_27377)
            .withBlend(BlendFunction.TRANSLUCENT).withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
            .withDepthWrite(false).withCull(false).build());

    private static final class_1921 ESP_FILL_LAYER = class_1921.method_75940("telmevex_esp_fill",
            class_12247.method_75927(ESP_FILL_PIPELINE).method_75937().method_75938());

    private static final class_1921 ESP_LINE_LAYER = class_1921.method_75940("telmevex_esp_lines",
            class_12247.method_75927(ESP_LINE_PIPELINE).method_75937().method_75938());

    public static void box(WorldRenderContext context, class_238 box, class_243 cam, int rgb, int alpha) {
        // Subtracting the camera before the float cast spends float precision on small offsets
        // rather than on large world coordinates.
        float x1 = (float) (box.field_1323 - cam.field_1352);
        float y1 = (float) (box.field_1322 - cam.field_1351);
        float z1 = (float) (box.field_1321 - cam.field_1350);
        float x2 = (float) (box.field_1320 - cam.field_1352);
        float y2 = (float) (box.field_1325 - cam.field_1351);
        float z2 = (float) (box.field_1324 - cam.field_1350);
        // rgb is masked to 24 bits, so any alpha bits in it are discarded: rgb 0xFF5050 with alpha
        // 100 gives 0x64FF5050.
        int color = (class_3532.method_15340(alpha, 0, 255) << 24) | (rgb & 0xFFFFFF);
        context.commandQueue().method_73483(context.matrices(), ESP_FILL_LAYER,
                (entry, consumer) -> quads(entry, consumer, x1, y1, z1, x2, y2, z2, color));
    }

    public static void quad(WorldRenderContext context, class_243 cam, int color, double... points) {
        // Only exactly 12 values, four xyz corners, are drawn; any other length returns without
        // queuing anything.
        if (points.length != 12) {
            return;
        }
        // The offsets are computed before queuing, so the lambda only captures finished floats.
        float[] offsets = new float[12];
        for (int i = 0; i < 12; i += 3) {
            offsets[i] = (float) (points[i] - cam.field_1352);
            offsets[i + 1] = (float) (points[i + 1] - cam.field_1351);
            offsets[i + 2] = (float) (points[i + 2] - cam.field_1350);
        }
        context.commandQueue().method_73483(context.matrices(), ESP_FILL_LAYER,
                (entry, consumer) -> face(entry, consumer, color, offsets));
    }

    /**
     * The box is already relative to the camera, so its bounds are only cast to float.
     */
    public static void boxRelative(WorldRenderContext context, class_238 box, int color) {
        context.commandQueue().method_73483(context.matrices(), ESP_FILL_LAYER,
                (entry, consumer) -> quads(entry, consumer,
                        (float) box.field_1323, (float) box.field_1322, (float) box.field_1321,
                        (float) box.field_1320, (float) box.field_1325, (float) box.field_1324, color));
    }

    public static void line(WorldRenderContext context, class_243 from, class_243 to, int color) {
        // Uses a default width of 2; PlayerEsp calls the other overload with width 1.
        line(context, from, to, color, 2.0F);
    }

    public static void line(WorldRenderContext context, class_243 from, class_243 to, int color, float width) {
        // Works out the unit direction from from to to; from (0,0,0) to (3,4,0) gives length 5 and
        // direction (0.6, 0.8, 0). Segments shorter than 1e-4 emit nothing. Both endpoints share
        // the same direction and are used as given, without subtracting the camera.
        context.commandQueue().method_73483(context.matrices(), ESP_LINE_LAYER, (entry, consumer) -> {
            float dx = (float) (to.field_1352 - from.field_1352);
            float dy = (float) (to.field_1351 - from.field_1351);
            float dz = (float) (to.field_1350 - from.field_1350);
            float length = class_3532.method_15355(dx * dx + dy * dy + dz * dz);
            if (length < 1.0E-4F) {
                return;
            }
            dx /= length;
            dy /= length;
            dz /= length;
            consumer.method_56824(entry, (float) from.field_1352, (float) from.field_1351, (float) from.field_1350)
                    .method_39415(color).method_60831(entry, dx, dy, dz).method_75298(width);
            consumer.method_56824(entry, (float) to.field_1352, (float) to.field_1351, (float) to.field_1350)
                    .method_39415(color).method_60831(entry, dx, dy, dz).method_75298(width);
        });
    }

    /**
     * Corners 0 to 3 are the y1 ring and 4 to 7 the y2 ring; the edges are four bottom, four top
     * and four vertical. Each edge is its own line call, so one outline queues 12 submissions at
     * width 2.
     */
    public static void outline(WorldRenderContext context, class_238 box, class_243 cam, int color) {
        double x1 = box.field_1323 - cam.field_1352;
        double y1 = box.field_1322 - cam.field_1351;
        double z1 = box.field_1321 - cam.field_1350;
        double x2 = box.field_1320 - cam.field_1352;
        double y2 = box.field_1325 - cam.field_1351;
        double z2 = box.field_1324 - cam.field_1350;
        class_243[] points = {
                new class_243(x1, y1, z1), new class_243(x2, y1, z1), new class_243(x2, y1, z2),
                new class_243(x1, y1, z2), new class_243(x1, y2, z1), new class_243(x2, y2, z1),
                new class_243(x2, y2, z2), new class_243(x1, y2, z2)
        };
        int[][] edges = {
                {0, 1}, {1, 2}, {2, 3}, {3, 0}, {4, 5}, {5, 6}, {6, 7}, {7, 4},
                {0, 4}, {1, 5}, {2, 6}, {3, 7}
        };
        for (int[] edge : edges) {
            line(context, points[edge[0]], points[edge[1]], color);
        }
    }

    /**
     * Emits six four-corner faces from two opposite corners: the y1 and y2 faces, then the z1 and
     * z2 faces, then the x1 and x2 faces.
     */
    public static void quads(class_4587.class_4665 entry, class_4588 consumer, float x1, float y1, float z1, float x2,
            float y2, float z2, int color) {
        face(entry, consumer, color, x1, y1, z1, x2, y1, z1, x2, y1, z2, x1, y1, z2);
        face(entry, consumer, color, x1, y2, z1, x1, y2, z2, x2, y2, z2, x2, y2, z1);
        face(entry, consumer, color, x1, y1, z1, x1, y2, z1, x2, y2, z1, x2, y1, z1);
        face(entry, consumer, color, x1, y1, z2, x2, y1, z2, x2, y2, z2, x1, y2, z2);
        face(entry, consumer, color, x1, y1, z1, x1, y1, z2, x1, y2, z2, x1, y2, z1);
        face(entry, consumer, color, x2, y1, z1, x2, y2, z1, x2, y2, z2, x2, y1, z2);
    }

    /**
     * Reads the first 12 values as four xyz corners, so it needs at least 12; any values past that
     * are ignored.
     */
    public static void face(class_4587.class_4665 entry, class_4588 consumer, int color, float... points) {
        for (int i = 0; i < 12; i += 3) {
            consumer.method_56824(entry, points[i], points[i + 1], points[i + 2]).method_39415(color);
        }
    }
}
