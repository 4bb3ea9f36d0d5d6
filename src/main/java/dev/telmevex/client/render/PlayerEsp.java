/*
 * Boxes other players within Range with a translucent box the size of their hitbox, and can draw a
 * tracer to each one. render builds the camera's forward, right and up axes once per frame. It
 * interpolates positions with the frame's tick delta and filters each player through applies.
 * spreadTracerEnd turns each target into a direction in camera axes and sets its end point at a
 * fixed distance from the camera. Box and tracer coordinates are all relative to the camera.
 */
package dev.telmevex.client.render;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.KeybindSetting;
import com.telmevex.setting.Setting;

import java.awt.Color;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;

public final class PlayerEsp extends Module {
    /**
     * Start distance along the view direction for attached-camera tracers, fixed distance of every
     * tracer end from the camera, and the smallest view-plane offset used for targets behind the
     * camera.
     */
    private static final double TRACER_START_DISTANCE = 150.0;
    private static final double TRACER_END_DISTANCE = 24.0;
    private static final double TRACER_BEHIND_MIN_SPREAD = 2.75;

    public final KeybindSetting keybind = new KeybindSetting("Keybind");
    public final Setting<Integer> alpha = new Setting<>("Alpha", 100, 1, 255);
    public final Setting<Double> range = new Setting<>("Range", 256.0, 16.0, 512.0);
    public final Setting<Boolean> tracers = new Setting<>("Tracers", false);
    public final Setting<Color> espColor = new Setting<>("ESP color", new Color(0, 100, 255));
    public final Setting<Color> tracerColor = new Setting<>("Tracer color", new Color(0, 100, 255));

    public PlayerEsp() {
        super("Player ESP", Category.RENDER);
        for (Setting<?> setting : List.of(keybind, alpha, range, tracers, espColor, tracerColor)) {
            addSetting(setting);
        }
    }

    /**
     * Every condition must hold: enabled, a local player present, a class_1657 that is not the
     * local player, passes method_5805, fails method_7325, and is within Range. The distance test
     * is squared, so the default 256 admits up to 65536.
     */
    public boolean applies(class_1297 entity) {
        class_310 mc = class_310.method_1551();
        return isEnabled()
                && mc.field_1724 != null
                && entity instanceof class_1657 player
                && entity != mc.field_1724
                && player.method_5805()
                && !player.method_7325()
                && entity.method_5858(mc.field_1724) <= range.getValue() * range.getValue();
    }

    void render(WorldRenderContext context) {
        if (!isEnabled()) {
            return;
        }
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null) {
            return;
        }

        class_243 cam = mc.field_1773.method_19418().method_71156();
        float tickDelta = mc.method_61966().method_60637(false);
        // The fill alpha is the colour's own alpha scaled by the Alpha slider; the tracer passes
        // 255, so its opacity follows only the colour's alpha.
        int fillColor = argb(espColor.getValue(), alpha.getValue());
        boolean drawTracers = tracers.getValue();
        int tracerArgb = argb(tracerColor.getValue(), 255);
        float pitch = mc.field_1773.method_19418().method_19329();
        float yaw = mc.field_1773.method_19418().method_19330();
        class_243 forward = class_243.method_1030(pitch, yaw).method_1029();
        // right is built from the yaw alone, so it ignores pitch.
        class_243 right = new class_243(1.0, 0.0, 0.0).method_1024(-(float) Math.toRadians(yaw)).method_1029();
        class_243 up = forward.method_1036(right).method_1029();
        // When detached, tracers start at the local player's position raised by method_5751, made
        // relative to the camera, instead of a point ahead of the camera.
        boolean detached = RenderModules.FREECAM.isEnabled() || !mc.field_1690.method_31044().method_31034();

        class_243 selfPos = mc.field_1724.method_30950(tickDelta);
        // Any point on the forward ray projects onto the screen centre, so attached-camera tracers
        // appear to leave from the middle of the view.
        class_243 tracerStart = detached
                ? selfPos.method_1031(0.0, mc.field_1724.method_5751(), 0.0).method_1020(cam)
                : forward.method_1021(TRACER_START_DISTANCE);

        for (class_1657 player : mc.field_1687.method_18456()) {
            if (!applies(player)) {
                continue;
            }

            class_243 pos = player.method_30950(tickDelta);
            class_243 relative = pos.method_1020(cam);
            // The box spans half the width on each side of the interpolated feet position and
            // rises by the full height.
            double halfWidth = player.method_17681() / 2.0;
            double height = player.method_17682();

            RenderUtils.boxRelative(context,
                    new class_238(relative.field_1352 - halfWidth, relative.field_1351, relative.field_1350 - halfWidth,
                            relative.field_1352 + halfWidth, relative.field_1351 + height,
                            relative.field_1350 + halfWidth),
                    fillColor);

            if (drawTracers) {
                // Tracers aim at the body midpoint, half the height above the feet.
                class_243 end = spreadTracerEnd(relative.field_1352, relative.field_1351 + height * 0.5,
                        relative.field_1350, forward, right, up);
                RenderUtils.line(context, tracerStart, end, tracerArgb, 1.0F);
            }
        }
    }

    private static int argb(Color color, int opacity) {
        // Colour alpha 255 with opacity 100 gives 100; colour alpha 128 with opacity 100 gives
        // round(50.196) = 50; the result is clamped to 0..255.
        int a = class_3532.method_15340(Math.round((color.getAlpha() / 255.0F) * opacity), 0, 255);
        return (a << 24) | (color.getRed() << 16) | (color.getGreen() << 8) | color.getBlue();
    }

    // Projects the target onto the view plane; targets behind the camera are pushed out to a minimum spread
    // so their tracers stay visible at the screen edge.
    private static class_243 spreadTracerEnd(double x, double y, double z, class_243 forward, class_243 right,
            class_243 up) {
        // Dot products give the target's coordinates along the camera's right, up and forward
        // axes.
        double side = x * right.field_1352 + y * right.field_1351 + z * right.field_1350;
        double vertical = x * up.field_1352 + y * up.field_1351 + z * up.field_1350;
        double depth = x * forward.field_1352 + y * forward.field_1351 + z * forward.field_1350;

        // The divisor never drops below 0.25, so targets near the camera plane do not produce huge
        // offsets; side 5 at depth 10 gives ox = 0.5.
        double d = Math.max(Math.abs(depth), 0.25);
        double ox = side / d;
        double oy = vertical / d;

        // A target behind the camera with an offset under 2.75 is pushed out to exactly 2.75,
        // keeping its direction; an offset of (1, 0) becomes (2.75, 0), and a near-zero offset is
        // set straight to (2.75, 0).
        if (depth <= 0.0) {
            double spread = Math.hypot(ox, oy);
            if (spread < TRACER_BEHIND_MIN_SPREAD) {
                if (spread < 1.0E-4) {
                    ox = TRACER_BEHIND_MIN_SPREAD;
                    oy = 0.0;
                } else {
                    double scale = TRACER_BEHIND_MIN_SPREAD / spread;
                    ox *= scale;
                    oy *= scale;
                }
            }
        }

        // forward + ox·right + oy·up is normalised and then scaled to 24, so every end point lies
        // 24 units from the camera. Because the forward term is always included, a target behind
        // the camera ends ahead of it, off to the side, about 70° out for a spread of 2.75.
        return forward.method_1019(right.method_1021(ox)).method_1019(up.method_1021(oy)).method_1029()
                .method_1021(TRACER_END_DISTANCE);
    }
}
