// Stand-in for Minecraft's NbtIo (net.minecraft.nbt.NbtIo): the game's binary NBT format (named root compound, big-endian
// payloads, modified UTF-8 strings), gzip-compressed in files.
package net.minecraft;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class class_2507 {
    private class_2507() {}

    public static class_2487 method_30613(Path path, class_2505 tracker) throws IOException {
        try (InputStream in = Files.newInputStream(path)) { return method_10629(in, tracker); }
    }

    public static class_2487 method_10629(InputStream stream, class_2505 tracker) throws IOException {
        // The wrapping streams are never closed, so the caller's stream stays open. The game's
        // readCompressed closes it when done.
        DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));
        if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (class_2487) read((byte) 10, in, tracker, 0);
    }

    public static void method_30614(class_2487 nbt, Path path) throws IOException {
        try (OutputStream out = Files.newOutputStream(path)) { method_10634(nbt, out); }
    }

    public static void method_10634(class_2487 nbt, OutputStream stream) throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)));
        out.writeByte(10);
        out.writeUTF("");
        write(nbt, out);
        out.close();
    }

    private static class_2520 read(byte type, DataInput in, class_2505 tracker, int depth) throws IOException {
        if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
        // Each tag costs a flat 8 bytes here, and arrays and lists add count times element width.
        // The game charges each tag type its own size, so the tracker's limit is reached at other
        // totals.
        tracker.method_48004(8);
        switch (type) {
            case 1: return new class_2520.Number(type, in.readByte());
            case 2: return new class_2520.Number(type, in.readShort());
            case 3: return class_2497.method_23247(in.readInt());
            case 4: return new class_2520.Number(type, in.readLong());
            case 5: return new class_2520.Number(type, in.readFloat());
            case 6: return new class_2520.Number(type, in.readDouble());
            case 8: return class_2519.method_23256(in.readUTF());
            case 7: { byte[] a = new byte[length(in, tracker, 1)]; in.readFully(a); return new class_2520.Array(type, a); }
            case 11: { int[] a = new int[length(in, tracker, 4)]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new class_2520.Array(type, a); }
            case 12: { long[] a = new long[length(in, tracker, 8)]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return new class_2520.Array(type, a); }
            case 9: {
                byte element = in.readByte();
                int n = length(in, tracker, 4);
                class_2499 list = new class_2499();
                for (int i = 0; i < n; i++) list.add(read(element, in, tracker, depth + 1));
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                for (byte t; (t = in.readByte()) != 0; ) compound.method_10566(in.readUTF(), read(t, in, tracker, depth + 1));
                return compound;
            }
            default: throw new IOException("Invalid tag id: " + type);
        }
    }

    private static int length(DataInput in, class_2505 tracker, int size) throws IOException {
        int n = in.readInt();
        if (n < 0) throw new IOException("Negative NBT length " + n);
        tracker.method_48004((long) n * size);
        return n;
    }

    private static void write(class_2520 e, DataOutput out) throws IOException {
        switch (e) {
            case class_2487 c -> {
                for (Map.Entry<String, class_2520> entry : c.field_11515.entrySet()) {
                    out.writeByte(entry.getValue().method_10711());
                    out.writeUTF(entry.getKey());
                    write(entry.getValue(), out);
                }
                out.writeByte(0);
            }
            case class_2499 l -> {
                out.writeByte(l.isEmpty() ? 0 : l.get(0).method_10711());
                out.writeInt(l.size());
                for (class_2520 x : l) write(x, out);
            }
            case class_2519 s -> out.writeUTF(s.comp_3831());
            case class_2497 i -> out.writeInt(i.comp_3820());
            case class_2520.Number n -> {
                switch (n.type()) {
                    case 1 -> out.writeByte(n.value().byteValue());
                    case 2 -> out.writeShort(n.value().shortValue());
                    case 4 -> out.writeLong(n.value().longValue());
                    case 5 -> out.writeFloat(n.value().floatValue());
                    default -> out.writeDouble(n.value().doubleValue());
                }
            }
            case class_2520.Array a -> {
                if (a.values() instanceof byte[] b) { out.writeInt(b.length); out.write(b); }
                else if (a.values() instanceof int[] v) { out.writeInt(v.length); for (int x : v) out.writeInt(x); }
                else { long[] v = (long[]) a.values(); out.writeInt(v.length); for (long x : v) out.writeLong(x); }
            }
            default -> throw new IOException("Unknown tag " + e);
        }
    }
}
