// Stand-in for Minecraft's Window (net.minecraft.client.util.Window): a real GLFW window without a graphics context
// (GLFW_CLIENT_API = GLFW_NO_API), visible and focused, so key and mouse state can be read; GUI scale 1.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public final class class_1041 {
    private final long handle;
    private final int width;
    private final int height;
    private final int framebufferWidth;
    private final int framebufferHeight;

    public class_1041(int width, int height, String title) {
        if (!GLFW.glfwInit())
            throw new IllegalStateException("GLFW could not start (is a display such as Xvfb available?)");
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_TRUE);
        GLFW.glfwWindowHint(GLFW.GLFW_FOCUSED, GLFW.GLFW_TRUE);
        handle = GLFW.glfwCreateWindow(width, height, title, 0L, 0L);
        if (handle == 0L)
            throw new IllegalStateException("GLFW could not create the window");
        GLFW.glfwFocusWindow(handle);
        int[] w = new int[1], h = new int[1];
        GLFW.glfwGetWindowSize(handle, w, h);
        // Sizes are read once and not updated on resize, unlike Minecraft's Window, which tracks
        // its size callbacks.
        this.width = w[0];
        this.height = h[0];
        GLFW.glfwGetFramebufferSize(handle, w, h);
        framebufferWidth = w[0];
        framebufferHeight = h[0];
    }

    public long method_4490() {
        return handle;
    }

    public int method_4480() {
        return width;
    }

    public int method_4507() {
        return height;
    }

    public int method_4489() {
        return framebufferWidth;
    }

    public int method_4506() {
        return framebufferHeight;
    }

    public int method_4486() {
        return framebufferWidth;
    }

    public int method_4502() {
        return framebufferHeight;
    }

    /** Stand-in helper: destroys the window. */
    public void close() {
        GLFW.glfwDestroyWindow(handle);
    }
}
