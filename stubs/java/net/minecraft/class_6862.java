// Stand-in for Minecraft's TagKey (net.minecraft.registry.tag.TagKey): a named tag; members are stored in the tag here.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_6862<T> {
    private final class_2960 id;
    final Set<T> members = new HashSet<>();

    class_6862(class_2960 id) { this.id = id; }

    @SafeVarargs
    final class_6862<T> add(T... values) { members.addAll(Set.of(values)); return this; }

    public boolean contains(T value) { return members.contains(value); }
    @Override public String toString() { return "TagKey[" + id + "]"; }
}
