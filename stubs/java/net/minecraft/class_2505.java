// Stand-in for Minecraft's NbtSizeTracker (net.minecraft.nbt.NbtSizeTracker): counts bytes read against a limit.
package net.minecraft;

public class class_2505 {
    private final long maxBytes;
    private long bytes;

    private class_2505(long maxBytes) { this.maxBytes = maxBytes; }

    public static class_2505 method_53898() { return new class_2505(Long.MAX_VALUE); }

    public void method_48004(long n) {
        if ((bytes += n) > maxBytes) throw new RuntimeException("Tried to read NBT tag that was too big; tried to allocate: " + bytes + " bytes where max allowed: " + maxBytes);
    }
}
