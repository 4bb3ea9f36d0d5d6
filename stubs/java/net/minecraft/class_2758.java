// Stand-in for Minecraft's IntProperty (net.minecraft.state.property.IntProperty): values min..max.
package net.minecraft;

import java.util.stream.IntStream;

public final class class_2758 extends class_2769<Integer> {
    /**
     * Unlike Minecraft's IntProperty, nothing checks that min is at least 0 and below max.
     */
    private class_2758(String name, int min, int max) { super(name, IntStream.rangeClosed(min, max).boxed().toList()); }
    public static class_2758 method_11867(String name, int min, int max) { return new class_2758(name, min, max); }
}
