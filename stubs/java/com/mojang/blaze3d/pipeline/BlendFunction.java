// Stand-in for Blaze3D's BlendFunction (com.mojang.blaze3d.pipeline.BlendFunction): a named blend mode.
package com.mojang.blaze3d.pipeline;

public record BlendFunction(String name) {
    public static final BlendFunction TRANSLUCENT = new BlendFunction("translucent");
}
