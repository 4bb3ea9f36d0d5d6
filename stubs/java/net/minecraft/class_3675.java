// Stand-in for Minecraft's InputUtil (net.minecraft.client.util.InputUtil): only its key Type (class_307).
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    public enum class_307 {
        /** KEYSYM: a GLFW key code */
        field_1668,
        /** MOUSE: a GLFW mouse button */
        field_1672
    }
}
