/*
 * String setting limited to a fixed list of modes: setValue matches case-insensitively after
 * trimming and falls back to the first mode, and cycling steps through the list with wrap-around.
 */
package com.telmevex.setting;

import java.util.List;

public final class ModeSetting extends Setting<String> {
    private final List<String> modes;

    public ModeSetting(String name, String value, String... modes) {
        super(name, value);
        if (modes == null || modes.length == 0)
            throw new IllegalArgumentException("ModeSetting requires at least one mode");

        this.modes = List.of(modes);
        // Re-applied now that modes exists, so an unknown initial value resolves to the first
        // mode.
        setValue(value);
    }

    public List<String> getModes() {
        return this.modes;
    }

    public boolean is(String mode) {
        return mode != null && mode.equalsIgnoreCase(getValue());
    }

    public void cycleNext() {
        cycle(1);
    }

    public void cyclePrevious() {
        cycle(-1);
    }

    @Override
    public void setValue(String value) {
        // Null or unmatched input, e.g. "fast" with modes Slow and Normal, resolves to Slow.
        var resolved = modes.stream().filter(mode -> mode.equalsIgnoreCase(value == null ? "" : value.trim())).findFirst().orElse(modes.getFirst());
        super.setValue(resolved);
    }

    private void cycle(int offset) {
        var index = modes.indexOf(getValue());
        // floorMod wraps both ways: index 0 with offset -1 over 3 modes gives 2.
        setValue(modes.get(Math.floorMod(index + offset, modes.size())));
    }
}
