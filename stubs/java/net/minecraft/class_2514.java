// Stand-in for Minecraft's AbstractNbtNumber (net.minecraft.nbt.AbstractNbtNumber): a numeric tag.
package net.minecraft;

public interface class_2514 extends class_2520 {
    java.lang.Number value();
}
