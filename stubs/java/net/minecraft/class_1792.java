// Stand-in for Minecraft's Item (net.minecraft.item.Item): max stack size, default components and, for tools, the
// mining speed on the blocks of a mineable tag.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    int maxCount = 64;
    final Map<class_9331<?>, Object> components = new HashMap<>();
    private float miningSpeed = 1.0F;
    private class_6862<class_2248> mineable;

    public class_1792() {}

    class_1792 max(int count) { maxCount = count; return this; }
    <T> class_1792 with(class_9331<T> type, T value) { components.put(type, value); return this; }
    class_1792 tool(float speed, class_6862<class_2248> tag, double attackDamage) {
        miningSpeed = speed; mineable = tag; maxCount = 1;
        return with(class_9334.field_49636, new class_9285(java.util.List.of(new class_9285.class_9287(class_5134.field_23721,
                new class_1322(class_2960.method_60655("minecraft", "base_attack_damage"), attackDamage)))));
    }

    /** getMiningSpeed: the tool's speed on blocks of its tag, else 1. */
    public float method_7865(class_1799 stack, class_2680 state) { return mineable != null && state.method_26164(mineable) ? miningSpeed : 1.0F; }
    /** isCorrectForDrops: a tool suits the blocks of its tag. */
    public boolean method_7856(class_1799 stack, class_2680 state) { return mineable != null && state.method_26164(mineable); }

    @Override public class_1792 method_8389() { return this; }
    @Override public String toString() { return class_7923.field_41178.method_10221(this).toString(); }
}
