// Stand-in for Minecraft's Mouse (net.minecraft.client.Mouse): GLFW cursor, button and scroll events go to the
// open screen (clicks, drags, releases, scrolls at GUI coordinates) or, in game, to the key bindings, the hotbar and
// the accumulated cursor delta that updateMouse turns the player by.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {
    private final class_310 client;
    private double field_1795;
    private double field_1794;
    private double field_1789;
    private double field_1787;
    private int field_1780 = -1;

    public class_312(class_310 client) {
        this.client = client;
    }

    /** Stand-in helper: installs the GLFW callbacks on the window. */
    public void setup(long window) {
        GLFW.glfwSetCursorPosCallback(window, (w, x, y) -> onCursorPos(x, y));
        GLFW.glfwSetMouseButtonCallback(window, (w, button, action, mods) -> onMouseButton(button, action, mods));
        GLFW.glfwSetScrollCallback(window, (w, horizontal, vertical) -> method_1598(w, horizontal, vertical));
    }

    double scaledX() {
        return field_1795 * client.method_22683().method_4486() / client.method_22683().method_4480();
    }

    double scaledY() {
        return field_1794 * client.method_22683().method_4502() / client.method_22683().method_4507();
    }

    /** Stand-in helper: the cursor moved to window coordinates (x, y). */
    public void onCursorPos(double x, double y) {
        double dx = x - field_1795, dy = y - field_1794;
        field_1795 = x;
        field_1794 = y;
        class_437 screen = client.field_1755;
        if (screen == null) {
            field_1789 += dx;
            field_1787 += dy;
        } else if (field_1780 != -1 && (dx != 0 || dy != 0)) {
            double sx = dx * client.method_22683().method_4486() / client.method_22683().method_4480();
            double sy = dy * client.method_22683().method_4502() / client.method_22683().method_4507();
            screen.method_25403(new class_11909(scaledX(), scaledY(), new class_11910(field_1780, 0)), sx, sy);
        }
    }

    /** Stand-in helper: a mouse button event (GLFW action PRESS or RELEASE). */
    public void onMouseButton(int button, int action, int mods) {
        boolean press = action == GLFW.GLFW_PRESS;
        class_437 screen = client.field_1755;
        if (screen != null) {
            class_11909 click = new class_11909(scaledX(), scaledY(), new class_11910(button, mods));
            if (press) {
                field_1780 = button;
                screen.method_25402(click, false);
            } else {
                field_1780 = -1;
                screen.method_25406(click);
            }
            if (press)
                return;
        }
        class_304.setKeyPressed(class_3675.class_307.field_1672, button, press);
    }

    public void method_1598(long window, double horizontal, double vertical) {
        class_437 screen = client.field_1755;
        if (screen != null) {
            screen.method_25401(scaledX(), scaledY(), horizontal, vertical);
        } else if (client.field_1724 != null && vertical != 0) {
            class_1661 inventory = client.field_1724.method_31548();
            inventory.method_61496(Math.floorMod(inventory.method_67532() - (int) Math.signum(vertical), 9));
        }
    }

    public void method_1606(double timeDelta) {
        if (client.field_1755 == null && client.field_1724 != null) {
            double s = client.field_1690.method_42495().method_41753() * 0.6 + 0.2;
            double scale = s * s * s * 8.0;
            client.field_1724.method_5872(field_1789 * scale, field_1787 * scale);
        }
        field_1789 = 0;
        field_1787 = 0;
    }
}
