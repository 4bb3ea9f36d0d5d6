// Stand-in for Fabric API's KeyBindingHelper: registers a mod key binding once; the host sets its pressed state.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> MODDED = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        for (class_304 existing : MODDED) {
            if (existing.method_1431().equals(keyBinding.method_1431()))
                throw new IllegalStateException("Attempted to register two key bindings with equal ID: " + keyBinding.method_1431());
        }
        MODDED.add(keyBinding);
        return keyBinding;
    }
}
