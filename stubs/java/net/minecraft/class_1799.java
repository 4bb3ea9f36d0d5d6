// Stand-in for Minecraft's ItemStack (net.minecraft.item.ItemStack): item, count and data components (copied from the
// item's defaults), with the item's mining speed for tools.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components;
    private int count;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components);
    }

    public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_31574(class_1792 other) { return method_7909() == other; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { if (this != field_8037) this.count = count; }
    public void method_7933(int n) { method_7939(count + n); }
    public void method_7934(int n) { method_7939(count - n); }
    public int method_7914() { return method_7960() ? 64 : item.maxCount; }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_46651(int count) { class_1799 c = method_7972(); c.method_7939(count); return c; }

    public class_1799 method_7971(int amount) {
        int n = Math.min(amount, method_7947());
        class_1799 part = method_46651(n);
        method_7934(n);
        return part;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || Objects.equals(a.components, b.components));
    }

    /**
     * Mining speed and the drop check come from fields fixed on the item in class_1792. In the
     * game they are read from the stack's tool component, so editing this stack's components
     * changes nothing in this stub.
     */
    public float method_7924(class_2680 state) { return method_7909().method_7865(this, state); }
    public boolean method_7951(class_2680 state) { return method_7909().method_7856(this, state); }

    @SuppressWarnings("unchecked")
    @Override public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
