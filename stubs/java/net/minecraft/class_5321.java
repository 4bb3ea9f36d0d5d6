// Stand-in for Minecraft's RegistryKey (net.minecraft.registry.RegistryKey): a typed id, e.g. a dimension key.
package net.minecraft;

public record class_5321<T>(class_2960 field_25138) {
    public static <T> class_5321<T> method_29179(class_2960 id) { return new class_5321<>(id); }
}
