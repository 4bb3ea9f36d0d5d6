// Stand-in for Blaze3D's FilterMode (com.mojang.blaze3d.textures.FilterMode).
package com.mojang.blaze3d.textures;

public enum FilterMode {
    NEAREST, LINEAR
}
