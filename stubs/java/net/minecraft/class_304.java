// Stand-in for Minecraft's KeyBinding (net.minecraft.client.option.KeyBinding) and its Category (class_11900):
// every binding is kept by id; the host sets the pressed state from key and mouse events (tests may set it with
// method_23481) and counts presses for wasPressed.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> field_1657 = new LinkedHashMap<>();
    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final class_11900 category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
        field_1657.put(translationKey, this);
    }

    /** Stand-in helper for the host's input events: sets the state of every binding on this key or button. */
    public static void setKeyPressed(class_3675.class_307 type, int code, boolean pressed) {
        for (class_304 binding : field_1657.values()) {
            if (binding.type == type && binding.code == code) {
                binding.pressed = pressed;
                if (pressed)
                    binding.timesPressed++;
            }
        }
    }

    public String method_1431() {
        return translationKey;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0)
            return false;
        timesPressed--;
        return true;
    }

    public record class_11900(class_2960 comp_4879) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
