// Stand-in for Minecraft's Framebuffer (net.minecraft.client.gl.Framebuffer): its size and an in-memory colour
// attachment.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.TextureFormat;

public class class_276 {
    public final int field_1482;
    public final int field_1481;
    private final GpuTexture field_1475;

    /**
     * Only a colour texture of the given size is made here. The game's framebuffer can also hold a
     * depth texture, which this stub never creates.
     */
    public class_276(String name, int width, int height) {
        field_1482 = width;
        field_1481 = height;
        field_1475 = RenderSystem.getDevice().createTexture(() -> name + " / Color",
                GpuTexture.USAGE_COPY_SRC | GpuTexture.USAGE_COPY_DST | GpuTexture.USAGE_TEXTURE_BINDING
                        | GpuTexture.USAGE_RENDER_ATTACHMENT, TextureFormat.RGBA8, width, height, 1, 1);
    }

    public GpuTexture method_30277() {
        return field_1475;
    }
}
