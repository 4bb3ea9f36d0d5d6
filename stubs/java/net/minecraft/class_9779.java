// Stand-in for Minecraft's RenderTickCounter (net.minecraft.client.render.RenderTickCounter): the stand-in renders
// once per tick, so the progress into the tick is always 1.
package net.minecraft;

public class class_9779 {
    public float method_60637(boolean ignoreFreeze) {
        return 1.0F;
    }
}
