// Stand-in for Minecraft's StringVisitable (net.minecraft.text.StringVisitable): text that has a plain string.
package net.minecraft;

public interface class_5348 {
    String getString();
}
