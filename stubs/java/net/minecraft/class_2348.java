// Stand-in for Minecraft's SimpleDefaultedRegistry (net.minecraft.registry.SimpleDefaultedRegistry): insertion-ordered
// registry whose unknown ids/values answer the default entry (e.g. minecraft:air).
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2348<T> implements class_7922<T> {
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public class_2348(String defaultId) { this.defaultId = class_2960.method_60654(defaultId); }

    static <T, V extends T> V register(class_7922<T> registry, String id, V value) { return ((class_2348<T>) registry).register(id, value); }

    <V extends T> V register(String id, V value) {
        class_2960 key = class_2960.method_60654(id);
        // This stub has no freezing step, so registration works at any time; the game's registries
        // throw once they are frozen.
        if (byId.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key);
        ids.put(value, key);
        return value;
    }

    @Override public class_2960 method_10221(T value) { return ids.getOrDefault(value, defaultId); }
    @Override public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
    @Override public T method_63535(class_2960 id) { T v = id == null ? null : byId.get(id); return v != null ? v : byId.get(defaultId); }
}
