// Stand-in for Minecraft's TrackedWaypoint (net.minecraft.class_11200): only its position provider (class_11297).
package net.minecraft;

public final class class_11200 {
    private class_11200() {
    }

    public interface class_11297 {
        class_243 method_71156();
    }
}
