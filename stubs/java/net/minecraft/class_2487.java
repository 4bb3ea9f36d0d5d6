// Stand-in for Minecraft's NbtCompound (net.minecraft.nbt.NbtCompound): named tags with typed Optional getters.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 implements class_2520 {
    final Map<String, class_2520> field_11515 = new LinkedHashMap<>();

    @Override public byte method_10711() { return 10; }

    public class_2520 method_10566(String key, class_2520 value) { return field_11515.put(key, value); }
    public void method_10569(String key, int value) { method_10566(key, class_2497.method_23247(value)); }
    public void method_10582(String key, String value) { method_10566(key, class_2519.method_23256(value)); }
    public class_2520 method_10580(String key) { return field_11515.get(key); }

    public Optional<Integer> method_10550(String key) { return method_10580(key) instanceof class_2514 n ? Optional.of(n.value().intValue()) : Optional.empty(); }
    public Optional<String> method_10558(String key) { return method_10580(key) instanceof class_2519 s ? Optional.of(s.comp_3831()) : Optional.empty(); }
    public Optional<class_2499> method_10554(String key) { return method_10580(key) instanceof class_2499 l ? Optional.of(l) : Optional.empty(); }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.field_11515.equals(field_11515); }
    @Override public int hashCode() { return field_11515.hashCode(); }
    /**
     * Map.toString gives {key=value} here, while the game's NbtCompound prints SNBT text.
     */
    @Override public String toString() { return field_11515.toString(); }
}
