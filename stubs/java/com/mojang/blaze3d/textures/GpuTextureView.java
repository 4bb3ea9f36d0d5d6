// Stand-in for Blaze3D's GpuTextureView (com.mojang.blaze3d.textures.GpuTextureView): a view of one texture.
package com.mojang.blaze3d.textures;

public final class GpuTextureView {
    public final GpuTexture texture;
    private boolean closed;

    public GpuTextureView(GpuTexture texture) {
        this.texture = texture;
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
