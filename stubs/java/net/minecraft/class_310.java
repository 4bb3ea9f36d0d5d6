// Stand-in for Minecraft's MinecraftClient (net.minecraft.client.MinecraftClient): owns the options, a real GLFW
// window with its input callbacks, the text/game/entity renderers, the world, player, interaction manager and
// network handler once joined, the current screen and a task queue. The stand-in's loop is driven from outside:
// tick() runs tasks, polls GLFW, updates the crosshair, handles attack/use keys, ticks the world and fires
// END_CLIENT_TICK; renderFrame() renders one recorded frame; stop() fires CLIENT_STOPPING and closes the window.
// Test helpers (pressKey, type, press, click, drag, release, scroll) go through the same dispatch as GLFW events.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

public class class_310 implements Executor {
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_636 field_1761;
    public class_239 field_1765;
    public class_1297 field_1692;
    public class_437 field_1755;
    public final class_315 field_1690;
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773;
    public class_320 field_1726;
    public int field_1752;
    public int field_1771;
    public boolean field_1730 = true;
    public class_634 networkHandler;
    public final class_312 field_1729;
    private final class_1041 window;
    private final class_276 framebuffer;
    private final class_1144 soundManager = new class_1144();
    private final class_9779 tickCounter = new class_9779();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final class_897 entityRenderer = new class_897();
    public final class_765 lightmap = new class_765();
    /** The last frame's recordings: GUI draw context, world-render command queue, per-entity renderer queries (drawn:
     * not the camera's own entity unless in third person; label, glowing, invisible, player skin), projection. */
    public class_332 drawContext;
    public final class_11659 commandQueue = new class_11659();
    public final List<EntityQuery> entityQueries = new ArrayList<>();
    public Matrix4f projectionMatrix;
    private int frames;
    private int currentFps;
    private long fpsSecond = System.nanoTime();

    public class_310() {
        instance = this;
        field_1690 = new class_315();
        window = new class_1041(854, 480, "Minecraft* 1.21.11");
        framebuffer = new class_276("Main", window.method_4489(), window.method_4506());
        field_1773 = new class_757(this);
        field_1729 = new class_312(this);
        field_1729.setup(window.method_4490());
        GLFW.glfwSetKeyCallback(window.method_4490(), (w, key, scancode, action, mods) -> onKey(key, scancode, action, mods));
        GLFW.glfwSetCharCallback(window.method_4490(), (w, codePoint) -> onChar(codePoint, 0));
        field_1726 = new class_320("Player", UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes()));
    }

    public static class_310 method_1551() {
        return instance;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_276 method_1522() {
        return framebuffer;
    }

    public class_320 method_1548() {
        return field_1726;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_9779 method_61966() {
        return tickCounter;
    }

    public int method_47599() {
        return currentFps;
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null)
            field_1755.method_25432();
        field_1755 = screen;
        // A null screen stays null here even with no world, where Minecraft's setScreen opens the
        // title screen instead.
        if (screen != null)
            screen.method_25423(this, window.method_4486(), window.method_4502());
        // Logs every screen change to standard output, which Minecraft's setScreen does not do.
        System.out.println("[Screen] " + (screen == null ? "none" : screen.getClass().getSimpleName() + " \"" + screen.method_25440().getString() + "\""));
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; )
            task.run();
        GLFW.glfwPollEvents();
        if (field_1752 > 0)
            field_1752--;
        if (field_1771 > 0)
            field_1771--;
        if (field_1687 != null) {
            if (field_1724 != null) {
                field_1773.method_3190(1.0F);
                if (field_1755 == null)
                    handleInputEvents();
            }
            field_1687.tickEntities();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    private void handleInputEvents() {
        while (field_1690.field_1886.method_1436())
            method_1536();
        while (field_1690.field_1904.method_1436())
            method_1583();
        // Holding use repeats without checking whether the player is already using an item, a
        // check Minecraft makes before repeating.
        if (field_1690.field_1904.method_1434() && field_1752 == 0)
            method_1583();
    }

    private boolean method_1536() {
        if (field_1771 > 0 || field_1724 == null || field_1761 == null)
            return false;
        boolean brokeBlock = false;
        if (field_1765 instanceof class_3966 entityHit) {
            field_1761.method_2918(field_1724, entityHit.method_17782());
        } else if (field_1765 instanceof class_3965 blockHit && blockHit.method_17783() != class_239.class_240.field_1333
                && !field_1687.method_22347(blockHit.method_17777())) {
            field_1761.method_2910(blockHit.method_17777(), blockHit.method_17780());
            brokeBlock = field_1687.method_22347(blockHit.method_17777());
        } else {
            // Sets the 10-tick cooldown on every miss and on air blocks, while Minecraft does so
            // only when the interaction manager has limited attack speed; Minecraft also resets
            // the player's attack ticks, which this stub skips.
            field_1771 = 10;
        }
        field_1724.method_6104(class_1268.field_5808);
        return brokeBlock;
    }

    private void method_1583() {
        if (field_1724 == null || field_1761 == null)
            return;
        field_1752 = 4;
        // Only a main-hand use on a hit block is sent; Minecraft also tries the off hand, entity
        // interaction and plain item use.
        if (field_1765 instanceof class_3965 blockHit && blockHit.method_17783() != class_239.class_240.field_1333)
            field_1761.method_2896(field_1724, class_1268.field_5808, blockHit);
    }

    /** Stand-in helper: a GLFW key event (action PRESS, REPEAT or RELEASE). */
    public void onKey(int key, int scancode, int action, int mods) {
        if (field_1755 != null && action != GLFW.GLFW_RELEASE) {
            field_1755.method_25404(new class_11908(key, scancode, mods));
            return;
        }
        if (field_1755 == null || action == GLFW.GLFW_RELEASE)
            class_304.setKeyPressed(class_3675.class_307.field_1668, key, action != GLFW.GLFW_RELEASE);
    }

    /** Stand-in helper: a typed code point. */
    public void onChar(int codePoint, int mods) {
        if (field_1755 != null)
            field_1755.method_25400(new class_11905(codePoint, mods));
    }

    public void pressKey(int key) {
        onKey(key, 0, GLFW.GLFW_PRESS, 0);
        onKey(key, 0, GLFW.GLFW_RELEASE, 0);
    }

    public void type(String text) {
        text.codePoints().forEach(codePoint -> onChar(codePoint, 0));
    }

    /** Moves the cursor to window coordinates (x, y) and presses the button. */
    public void press(double x, double y, int button) {
        field_1729.onCursorPos(x, y);
        field_1729.onMouseButton(button, GLFW.GLFW_PRESS, 0);
    }

    /** Moves the cursor (dragging while a button is held). */
    public void drag(double x, double y) {
        field_1729.onCursorPos(x, y);
    }

    public void release(double x, double y, int button) {
        field_1729.onCursorPos(x, y);
        field_1729.onMouseButton(button, GLFW.GLFW_RELEASE, 0);
    }

    public void click(double x, double y, int button) {
        press(x, y, button);
        release(x, y, button);
    }

    public void scroll(double x, double y, double amount) {
        field_1729.onCursorPos(x, y);
        field_1729.method_1598(window.method_4490(), 0.0, amount);
    }

    public void renderFrame() {
        float delta = tickCounter.method_60637(false);
        drawContext = new class_332(this, new class_11246());
        commandQueue.submits.clear();
        field_1772.worldTexts.clear();
        entityQueries.clear();
        field_1729.method_1606(1.0 / 20.0);
        lightmap.update();
        projectionMatrix = field_1773.method_22973(70.0F);
        if (field_1687 != null && field_1724 != null) {
            class_5498 perspective = field_1690.method_31044();
            class_4184 camera = field_1773.method_19418();
            camera.method_19321(field_1687, field_1724, !perspective.method_31034(), perspective.method_31035(), delta);
            for (class_1297 entity : field_1687.method_18112()) {
                double distance = entity.method_5707(camera.method_71156());
                entityQueries.add(new EntityQuery(entity, entity != field_1724 || camera.method_19333(),
                        entityRenderer.method_3921(entity, distance),
                        entity.method_5851(), entity.method_5756(field_1724),
                        entity instanceof class_742 player ? player.method_52814() : null));
            }
            WorldRenderEvents.END_MAIN.invoker().endMain(new WorldRenderContext.Impl(commandQueue, new class_4587(), commandQueue));
            for (HudElement element : HudElementRegistry.elements())
                element.render(drawContext, tickCounter);
        }
        if (field_1755 != null) {
            int mouseX = (int) field_1729.scaledX(), mouseY = (int) field_1729.scaledY();
            field_1755.method_47413(drawContext, mouseX, mouseY, delta);
        }
        frames++;
        long now = System.nanoTime();
        if (now - fpsSecond >= 1_000_000_000L) {
            currentFps = frames;
            frames = 0;
            fpsSecond = now;
        }
    }

    public void stop() {
        ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(this);
        window.close();
    }

    public record EntityQuery(class_1297 entity, boolean drawn, boolean label, boolean glowing, boolean invisible,
            class_8685 skin) {
    }
}
