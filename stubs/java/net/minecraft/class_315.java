// Stand-in for Minecraft's GameOptions (net.minecraft.client.option.GameOptions): the key bindings and options the
// mod reads, with the game's defaults.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    private static final class_304.class_11900 MOVEMENT = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "movement"));
    private static final class_304.class_11900 GAMEPLAY = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "gameplay"));
    public final class_304 field_1894 = key("key.forward", GLFW.GLFW_KEY_W, MOVEMENT);
    public final class_304 field_1913 = key("key.left", GLFW.GLFW_KEY_A, MOVEMENT);
    public final class_304 field_1881 = key("key.back", GLFW.GLFW_KEY_S, MOVEMENT);
    public final class_304 field_1849 = key("key.right", GLFW.GLFW_KEY_D, MOVEMENT);
    public final class_304 field_1903 = key("key.jump", GLFW.GLFW_KEY_SPACE, MOVEMENT);
    public final class_304 field_1832 = key("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, MOVEMENT);
    public final class_304 field_1867 = key("key.sprint", GLFW.GLFW_KEY_LEFT_CONTROL, MOVEMENT);
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_LEFT, GAMEPLAY);
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_RIGHT, GAMEPLAY);
    private final class_7172<Double> gamma = new class_7172<>(0.5);
    private final class_7172<Double> mouseSensitivity = new class_7172<>(0.5);
    private final class_7172<Integer> viewDistance = new class_7172<>(12);
    private class_5498 perspective = class_5498.field_26664;

    private static class_304 key(String id, int code, class_304.class_11900 category) {
        return new class_304(id, class_3675.class_307.field_1668, code, category);
    }

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }

    public class_7172<Double> method_42473() {
        return gamma;
    }

    public class_7172<Double> method_42495() {
        return mouseSensitivity;
    }

    public class_7172<Integer> method_42503() {
        return viewDistance;
    }

    /**
     * Returns the option's own value; the game's clamped view distance also caps it by the
     * server's view distance when one is set.
     */
    public int method_38521() {
        return viewDistance.method_41753();
    }
}
