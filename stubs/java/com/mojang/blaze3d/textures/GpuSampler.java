// Stand-in for Blaze3D's GpuSampler (com.mojang.blaze3d.textures.GpuSampler): a sampler with its filter mode.
package com.mojang.blaze3d.textures;

public record GpuSampler(FilterMode filter) {
}
