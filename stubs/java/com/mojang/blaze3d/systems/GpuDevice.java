// Stand-in for Blaze3D's GpuDevice (com.mojang.blaze3d.systems.GpuDevice): makes in-memory textures, views and
// command encoders.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.textures.TextureFormat;

import java.util.function.Supplier;

public final class GpuDevice {
    public GpuTexture createTexture(Supplier<String> label, int usage, TextureFormat format, int width, int height,
            int depthOrLayers, int mipLevels) {
        // Only single-layer textures with one mip level are made here; the game's device also
        // creates textures with several mip levels or layers.
        if (width <= 0 || height <= 0 || depthOrLayers != 1 || mipLevels != 1)
            throw new IllegalArgumentException("Unsupported texture size " + width + "x" + height);
        return new GpuTexture(label.get(), usage, format, width, height);
    }

    public GpuTextureView createTextureView(GpuTexture texture) {
        if (texture.isClosed())
            throw new IllegalArgumentException("Texture is closed");
        return new GpuTextureView(texture);
    }

    public CommandEncoder createCommandEncoder() {
        return new CommandEncoder();
    }
}
