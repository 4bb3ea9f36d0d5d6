// Stand-in for Minecraft's RegistryEntry (net.minecraft.registry.entry.RegistryEntry): a holder of a registry value.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    static <T> class_6880<T> method_40223(T value) { return new class_6881<>(value); }

    /** Stand-in for RegistryEntry.Direct. */
    record class_6881<T>(T comp_349) implements class_6880<T> {
    }
}
