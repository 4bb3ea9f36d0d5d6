// Stand-in for Blaze3D's CommandEncoder (com.mojang.blaze3d.systems.CommandEncoder): copies run at once in memory,
// with the game's checks on closed textures, usage flags and bounds.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.GpuTexture;

public final class CommandEncoder {
    public void copyTextureToTexture(GpuTexture source, GpuTexture destination, int mipLevel, int destX, int destY,
            int sourceX, int sourceY, int width, int height) {
        if (source.isClosed() || destination.isClosed())
            throw new IllegalStateException("Texture is closed");
        if ((source.usage & GpuTexture.USAGE_COPY_SRC) == 0 || (destination.usage & GpuTexture.USAGE_COPY_DST) == 0)
            throw new IllegalArgumentException("Source needs USAGE_COPY_SRC and destination USAGE_COPY_DST");
        // This stub rejects any mip level other than 0, whereas the game's encoder copies from and
        // to the given mip level.
        if (mipLevel != 0 || sourceX < 0 || sourceY < 0 || destX < 0 || destY < 0
                || sourceX + width > source.width || sourceY + height > source.height
                || destX + width > destination.width || destY + height > destination.height)
            throw new IllegalArgumentException("Copy region out of bounds");
        for (int row = 0; row < height; row++)
            System.arraycopy(source.pixels, (sourceY + row) * source.width + sourceX,
                    destination.pixels, (destY + row) * destination.width + destX, width);
    }
}
