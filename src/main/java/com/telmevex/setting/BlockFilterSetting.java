/*
 * Setting whose value is a set of blocks chosen from a fixed name-to-block map, with a remembered
 * default set. setSelected and reset copy their input into a new insertion-ordered set, and
 * selected hands out a read-only view, so callers never hold the stored set.
 */
package com.telmevex.setting;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2248;

public final class BlockFilterSetting extends Setting<Set<class_2248>> {
    private final Map<String, class_2248> choices;
    private final Set<class_2248> defaults;

    public BlockFilterSetting(String name, Map<String, class_2248> choices, Collection<class_2248> defaults) {
        super(name, new LinkedHashSet<>(defaults));
        // Copied, then wrapped read-only, so neither the caller's map nor users of choices() can
        // change the options.
        this.choices = Collections.unmodifiableMap(new LinkedHashMap<>(choices));
        // Kept as a separate copy so reset restores the original defaults even after the value has
        // been replaced.
        this.defaults = new LinkedHashSet<>(defaults);
    }

    public Map<String, class_2248> choices() {
        return choices;
    }

    public Set<class_2248> selected() {
        return Collections.unmodifiableSet(getValue());
    }

    public boolean includes(class_2248 block) {
        return getValue().contains(block);
    }

    public void setSelected(Collection<class_2248> selected) {
        setValue(new LinkedHashSet<>(selected));
    }

    public void reset() {
        setSelected(defaults);
    }
}
