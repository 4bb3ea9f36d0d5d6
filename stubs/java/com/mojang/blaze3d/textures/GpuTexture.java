// Stand-in for Blaze3D's GpuTexture (com.mojang.blaze3d.textures.GpuTexture): a texture kept in plain memory
// (one ARGB int per pixel) with its usage flags.
package com.mojang.blaze3d.textures;

public final class GpuTexture {
    public static final int USAGE_COPY_DST = 1;
    public static final int USAGE_COPY_SRC = 2;
    public static final int USAGE_TEXTURE_BINDING = 4;
    public static final int USAGE_RENDER_ATTACHMENT = 8;

    public final String label;
    public final int usage;
    public final TextureFormat format;
    public final int width;
    public final int height;
    public final int[] pixels;
    private boolean closed;

    public GpuTexture(String label, int usage, TextureFormat format, int width, int height) {
        this.label = label;
        this.usage = usage;
        this.format = format;
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
