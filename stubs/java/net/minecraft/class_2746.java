// Stand-in for Minecraft's BooleanProperty (net.minecraft.state.property.BooleanProperty).
package net.minecraft;

import java.util.List;

public final class class_2746 extends class_2769<Boolean> {
    private class_2746(String name) { super(name, List.of(false, true)); }
    public static class_2746 method_11825(String name) { return new class_2746(name); }
}
