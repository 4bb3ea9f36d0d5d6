// Stand-in for Minecraft's NbtElement (net.minecraft.nbt.NbtElement): a tag with its NBT type id (0 end .. 12 long
// array). The byte/short/long/float/double tags are one Number record here, the three array tags one Array record.
package net.minecraft;

public interface class_2520 {
    byte method_10711();

    /** Stand-in for NbtByte (1), NbtShort (2), NbtLong (4), NbtFloat (5), NbtDouble (6). */
    record Number(byte type, java.lang.Number value) implements class_2514 {
        @Override public byte method_10711() { return type; }
    }

    /** Stand-in for NbtByteArray (7, byte[]), NbtIntArray (11, int[]), NbtLongArray (12, long[]). */
    record Array(byte type, Object values) implements class_2520 {
        @Override public byte method_10711() { return type; }
    }
}
