package dev.telmevex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.textures.TextureFormat;

import net.minecraft.class_276;
import net.minecraft.class_310;

public final class LiquidGlassBackdrop {
    private static GpuTexture texture;
    private static GpuTextureView view;
    private static int width;
    private static int height;

    private LiquidGlassBackdrop() {
    }

    public static void capture() {
        class_276 framebuffer = class_310.method_1551().method_1522();
        if (framebuffer == null || framebuffer.method_30277() == null) {
            return;
        }
        int w = framebuffer.field_1482;
        int h = framebuffer.field_1481;
        if (w <= 0 || h <= 0) {
            return;
        }
        if (texture == null || width != w || height != h) {
            close();
            texture = RenderSystem.getDevice().createTexture(() -> "telmevex:liquid_glass_backdrop",
                    GpuTexture.USAGE_COPY_DST | GpuTexture.USAGE_TEXTURE_BINDING,
                    TextureFormat.RGBA8,
                    w,
                    h,
                    1,
                    1);
            view = RenderSystem.getDevice().createTextureView(texture);
            width = w;
            height = h;
        }
        RenderSystem.getDevice().createCommandEncoder().copyTextureToTexture(framebuffer.method_30277(), texture, 0, 0, 0, 0, 0, w, h);
    }

    static GpuTextureView view() {
        return view;
    }

    public static void close() {
        if (view != null) {
            view.close();
        }
        if (texture != null) {
            texture.close();
        }
        view = null;
        texture = null;
        width = 0;
        height = 0;
    }
}
