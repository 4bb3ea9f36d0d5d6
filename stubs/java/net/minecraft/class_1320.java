// Stand-in for Minecraft's EntityAttribute (net.minecraft.entity.attribute.EntityAttribute).
package net.minecraft;

/**
 * Only a key is kept here and the constructor is public, while the game's attribute is built with
 * a protected constructor taking a translation key and a fallback value.
 */
public class class_1320 {
    private final String key;

    public class_1320(String key) { this.key = key; }

    @Override public String toString() { return key; }
}
