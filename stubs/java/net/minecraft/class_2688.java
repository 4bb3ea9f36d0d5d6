// Stand-in for Minecraft's State (net.minecraft.state.State): an owner plus property values; with() answers the
// owner's canonical state for the changed values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> entries;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) { this.owner = owner; this.entries = Map.copyOf(entries); }

    public boolean method_28498(class_2769<?> property) { return entries.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!entries.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(entries);
        changed.put(property, value);
        return withEntries(changed);
    }

    protected abstract S withEntries(Map<class_2769<?>, Comparable<?>> entries);

    /**
     * Prints the entries in Map.toString form, in braces and separated by comma and space, where
     * Minecraft's State prints them as [name=value,...].
     */
    @Override public String toString() { return owner + (entries.isEmpty() ? "" : entries.toString()); }
}
