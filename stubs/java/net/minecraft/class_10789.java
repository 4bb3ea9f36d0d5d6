// Stand-in for Minecraft's UniformType (net.minecraft.class_10789): the kinds of pipeline uniform.
package net.minecraft;

public enum class_10789 {
    /** UNIFORM_BUFFER */
    field_60031,
    /** TEXEL_BUFFER */
    field_60032
}
