/*
 * Holds a binding as one integer: -1 is unbound, values below -1 encode mouse buttons, and the
 * rest are GLFW key codes. poll is meant to be called repeatedly and returns true only on the call
 * where the binding goes from up to down; displayName turns the same encoding into a label.
 */
package com.telmevex.setting;

import java.util.Locale;

import org.lwjgl.glfw.GLFW;

public final class KeybindSetting extends Setting<Integer> {
    /**
     * State seen by the previous poll, used to detect the press edge.
     */
    private boolean pressed;

    public KeybindSetting(String name) { super(name, -1); }
    // Mouse buttons are stored as negative values below -1 (button 0 -> -2).
    public void setMouseButton(int button) { setValue(-button - 2); }
    public boolean isBound() { return getValue() != -1; }

    public boolean poll(long window, boolean active) {
        int bind = getValue();
        // -bind - 2 undoes the mouse encoding, so -2 queries button 0; inactive or unbound forces
        // down to false.
        boolean down = active && isBound() && (bind < -1 ? GLFW.glfwGetMouseButton(window, -bind - 2) == GLFW.GLFW_PRESS : GLFW.glfwGetKey(window, bind) == GLFW.GLFW_PRESS);
        boolean triggered = down && !pressed;
        pressed = down;
        return triggered;
    }

    public String displayName() {
        int bind = getValue();
        if (bind == -1) return "None";
        // Labels are one-based: -2, mouse button 0, shows as Mouse 1.
        if (bind < -1) return "Mouse " + (-bind - 1);
        // GLFW returns null for keys with no printable name, so the switch supplies labels for
        // common ones.
        String name = GLFW.glfwGetKeyName(bind, 0);
        return name != null ? name.toUpperCase(Locale.ROOT) : switch (bind) {
            case GLFW.GLFW_KEY_SPACE -> "Space";
            case GLFW.GLFW_KEY_ENTER -> "Enter";
            case GLFW.GLFW_KEY_TAB -> "Tab";
            case GLFW.GLFW_KEY_LEFT_SHIFT, GLFW.GLFW_KEY_RIGHT_SHIFT -> "Shift";
            case GLFW.GLFW_KEY_LEFT_CONTROL, GLFW.GLFW_KEY_RIGHT_CONTROL -> "Ctrl";
            case GLFW.GLFW_KEY_LEFT_ALT, GLFW.GLFW_KEY_RIGHT_ALT -> "Alt";
            default -> "Key " + bind;
        };
    }
}
