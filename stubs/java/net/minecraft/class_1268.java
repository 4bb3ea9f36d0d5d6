// Stand-in for Minecraft's Hand (net.minecraft.util.Hand).
package net.minecraft;

public enum class_1268 { field_5808, field_5810 }
