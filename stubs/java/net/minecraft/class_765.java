// Stand-in for Minecraft's LightmapTextureManager (net.minecraft.client.render.LightmapTextureManager): each frame
// the brightness of light levels 0..15 is worked out through getBrightness and kept.
package net.minecraft;

public class class_765 {
    public final float[] brightness = new float[16];

    public static float method_62226(float ambientLight, int lightLevel) {
        float f = lightLevel / 15.0F;
        float g = f / (4.0F - 3.0F * f);
        return g + (1.0F - g) * ambientLight;
    }

    /** Stand-in helper (the game's lightmap update): refreshes the brightness table. */
    public void update() {
        for (int level = 0; level < 16; level++)
            brightness[level] = method_62226(0.0F, level);
    }
}
