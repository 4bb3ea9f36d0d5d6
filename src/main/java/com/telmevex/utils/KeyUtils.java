/*
 * Reports whether a key or mouse button is held in the client window, sending codes up to 8,
 * negatives included, to the mouse-button query.
 */
package com.telmevex.utils;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public class KeyUtils {
    public static boolean isKeyPressed(int keyCode) {
        long window = class_310.method_1551().method_22683().method_4490();

        // Small codes are treated as mouse buttons.
        if (keyCode <= 8)
            return GLFW.glfwGetMouseButton(window, keyCode) == GLFW.GLFW_PRESS;

        return GLFW.glfwGetKey(window, keyCode) == GLFW.GLFW_PRESS;
    }
}
