// Stand-in for Minecraft's NbtInt (net.minecraft.nbt.NbtInt).
package net.minecraft;

public record class_2497(int comp_3820) implements class_2514 {
    /**
     * The game's NbtInt.of reuses cached instances for small values.
     */
    public static class_2497 method_23247(int value) { return new class_2497(value); }
    @Override public byte method_10711() { return 3; }
    @Override public java.lang.Number value() { return comp_3820; }
}
