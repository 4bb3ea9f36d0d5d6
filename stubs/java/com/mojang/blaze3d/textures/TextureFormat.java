// Stand-in for Blaze3D's TextureFormat (com.mojang.blaze3d.textures.TextureFormat).
package com.mojang.blaze3d.textures;

public enum TextureFormat {
    RGBA8
}
