// Stand-in for Blaze3D's DepthTestFunction (com.mojang.blaze3d.platform.DepthTestFunction).
package com.mojang.blaze3d.platform;

public enum DepthTestFunction {
    NO_DEPTH_TEST, LEQUAL_DEPTH_TEST
}
