// Stand-in for Minecraft's ChunkSection (net.minecraft.world.chunk.ChunkSection): 16x16x16 block states (all air until
// written) and the count of non-air blocks.
package net.minecraft;

import java.util.function.Predicate;

public class class_2826 {
    private class_2680[] states;
    private int nonEmpty;

    public class_2680 method_12254(int x, int y, int z) {
        class_2680 s = states == null ? null : states[index(x, y, z)];
        return s == null ? class_2246.field_10124.method_9564() : s;
    }

    public class_2680 method_12256(int x, int y, int z, class_2680 state) {
        if (states == null) states = new class_2680[4096];
        class_2680 old = method_12254(x, y, z);
        states[index(x, y, z)] = state;
        nonEmpty += (state.method_26215() ? 0 : 1) - (old.method_26215() ? 0 : 1);
        return old;
    }

    public boolean method_38292() { return nonEmpty == 0; }

    /** hasAny: whether any state present in the section (air included) matches. */
    public boolean method_19523(Predicate<class_2680> predicate) {
        if (nonEmpty < 4096 && predicate.test(class_2246.field_10124.method_9564())) return true;
        if (states != null) for (class_2680 s : states) if (s != null && predicate.test(s)) return true;
        return false;
    }

    private static int index(int x, int y, int z) { return (y & 15) << 8 | (z & 15) << 4 | x & 15; }
}
