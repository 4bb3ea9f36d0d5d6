/*
 * Runs a free-flying camera that is separate from the player. onEnable saves the player's
 * rotation, the perspective and a client flag, and starts the camera at the player. Per-frame
 * callers drive updateCameraMovement, look and adjustSpeed. interpolated, yaw and pitch blend the
 * previous and current state by a partial-tick delta. Meanwhile onTick keeps the real player
 * facing the saved direction, and onDisable puts back everything that was saved.
 */
package dev.telmevex.client.render;

import com.telmevex.module.Category;
import com.telmevex.setting.KeybindSetting;
import com.telmevex.setting.Setting;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5498;

public final class Freecam extends com.telmevex.module.Module {
    public final Setting<Float> speed = new Setting<>("Speed", 1.0F, 0.1F, 10.0F);
    public final Setting<Boolean> continueWalking = new Setting<>("Continue Walking", false);
    public final Setting<Boolean> continueSneaking = new Setting<>("Continue Sneaking", false);
    public final KeybindSetting keybind = new KeybindSetting("Keybind");
    /**
     * position, previous and velocity are the camera state in world coordinates. previous is the
     * value from the frame before, used for interpolation.
     */
    public class_243 position = class_243.field_1353;
    public class_243 previous = class_243.field_1353;
    public class_243 velocity = class_243.field_1353;
    public float yaw;
    public float pitch;
    public float previousYaw;
    public float previousPitch;
    private float currentSpeed;
    private float savedYaw;
    private float savedPitch;
    /**
     * Millisecond timestamp of the last update, used to derive deltaTime.
     */
    private long lastFrame;
    private class_5498 savedPerspective;
    private boolean savedCulling;
    private boolean walkingAtEnable;
    private boolean sneakingAtEnable;

    public Freecam() {
        super("Freecam", Category.VISUAL);
        addSetting(keybind);
        addSetting(speed);
        addSetting(continueWalking);
        addSetting(continueSneaking);
    }

    @Override
    public void onEnable() {
        class_310 mc = class_310.method_1551();
        // Enabling with no player or world turns the module straight back off.
        if (mc.field_1724 == null || mc.field_1687 == null) {
            setEnabled(false);
            return;
        }
        // Captured only when the setting is on and the key is held at this moment, and read back
        // through shouldContinueWalking and shouldContinueSneaking.
        walkingAtEnable = continueWalking.getValue() && mc.field_1690.field_1894.method_1434();
        sneakingAtEnable = continueSneaking.getValue() && mc.field_1690.field_1832.method_1434();
        savedPerspective = mc.field_1690.method_31044();
        savedCulling = mc.field_1730;
        // The saved value is written back in onDisable.
        mc.field_1730 = false;
        savedYaw = mc.field_1724.method_36454();
        savedPitch = mc.field_1724.method_36455();
        yaw = previousYaw = savedYaw;
        pitch = previousPitch = savedPitch;
        // position and previous start equal, so the first interpolated frame does not jump.
        position = previous = mc.field_1724.method_33571();
        velocity = class_243.field_1353;
        currentSpeed = speed.getValue();
        lastFrame = System.currentTimeMillis();
        // Horizontal motion is zeroed while the vertical component is kept.
        mc.field_1724.method_18800(0.0, mc.field_1724.method_18798().field_1351, 0.0);
    }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) {
            setEnabled(false);
            return;
        }
        // Keep the real player facing the direction it had when freecam started
        mc.field_1724.method_36456(savedYaw);
        mc.field_1724.method_36457(savedPitch);
        // The two extra yaw setters keep the player's other rotation values in line with the saved
        // yaw.
        mc.field_1724.method_5847(savedYaw);
        mc.field_1724.method_5636(savedYaw);
    }

    public void updateCameraMovement() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;
        // The pre-update values are kept as the start point for the interpolation methods.
        previous = position;
        previousYaw = yaw;
        previousPitch = pitch;
        long now = System.currentTimeMillis();
        // deltaTime is clamped to 0.001–0.1 s, so a 500 ms stall moves the camera as if only 0.1 s
        // had passed.
        float deltaTime = Math.min(0.1F, Math.max(0.001F, (now - lastFrame) / 1000.0F));
        lastFrame = now;

        double rad = Math.toRadians(yaw);
        // These are unit vectors on the horizontal plane. Yaw 90 gives forward (−1, 0) and right
        // (0, 1).
        double forwardX = -Math.sin(rad), forwardZ = Math.cos(rad);
        double rightX = Math.cos(rad), rightZ = Math.sin(rad);
        // At speed 1, move is 2, or 4 while the field_1867 key is held.
        double move = currentSpeed * 2.0 * (mc.field_1690.field_1867.method_1434() ? 2 : 1);
        double x = 0, y = 0, z = 0;

        if (mc.field_1690.field_1894.method_1434()) { x += forwardX * move; z += forwardZ * move; }
        if (mc.field_1690.field_1881.method_1434()) { x -= forwardX * move; z -= forwardZ * move; }
        if (mc.field_1690.field_1913.method_1434()) { x += rightX * move; z += rightZ * move; }
        if (mc.field_1690.field_1849.method_1434()) { x -= rightX * move; z -= rightZ * move; }
        if (mc.field_1690.field_1903.method_1434()) y += move;
        if (mc.field_1690.field_1832.method_1434()) y -= move;

        // Frame-rate independent smoothing towards the target velocity
        double lerp = 1.0 - Math.pow(0.001, deltaTime);
        velocity = new class_243(
                class_3532.method_16436(lerp, velocity.field_1352, x * 5.0),
                class_3532.method_16436(lerp, velocity.field_1351, y * 5.0),
                class_3532.method_16436(lerp, velocity.field_1350, z * 5.0)
        );
        // Plain Euler step: the position advances by velocity × deltaTime.
        position = position.method_1019(velocity.method_1021(deltaTime));
    }

    public void look(double dx, double dy) {
        // Each mouse unit turns the view by 0.075 degrees. Yaw is wrapped and pitch is clamped to
        // ±90.
        yaw = class_3532.method_15393(yaw + (float) (dx * 0.15 * 0.5));
        pitch = class_3532.method_15363(pitch + (float) (dy * 0.15 * 0.5), -90.0F, 90.0F);
    }

    public void adjustSpeed(double amount) {
        if (amount == 0) return;
        // Only the sign of the input counts, so each non-zero step changes the speed by 0.2 within
        // 0.1–10; for example, 1.0 becomes 1.2.
        currentSpeed = class_3532.method_15363(currentSpeed + (float) Math.signum(amount) * 0.2F, 0.1F, 10.0F);
    }

    public boolean shouldContinueWalking() { return walkingAtEnable; }
    public boolean shouldContinueSneaking() { return sneakingAtEnable; }
    /**
     * A delta of 0 yields previous and a delta of 1 yields position.
     */
    public class_243 interpolated(float delta) { return previous.method_35590(position, delta); }
    public float yaw(float delta) { return class_3532.method_16439(delta, previousYaw, yaw); }
    public float pitch(float delta) { return class_3532.method_16439(delta, previousPitch, pitch); }

    @Override
    public void onDisable() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 != null) {
            mc.field_1724.method_36456(savedYaw);
            mc.field_1724.method_36457(savedPitch);
            mc.field_1724.method_5847(savedYaw);
            mc.field_1724.method_5636(savedYaw);
            mc.field_1724.method_5660(false);
        }
        // The perspective and the flag are restored even when the player is gone.
        if (savedPerspective != null) mc.field_1690.method_31043(savedPerspective);
        mc.field_1730 = savedCulling;
        velocity = class_243.field_1353;
        // currentSpeed is reset so that changes made by scrolling do not carry over to the next
        // enable.
        currentSpeed = speed.getValue();
        walkingAtEnable = false;
        sneakingAtEnable = false;
    }

    @Override
    public void onWorldChange() { if (isEnabled()) setEnabled(false); }
}
