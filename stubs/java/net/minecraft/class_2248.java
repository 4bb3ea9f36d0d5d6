// Stand-in for Minecraft's Block (net.minecraft.block.Block): properties with canonical states, luminance, an optional
// block-entity factory (BlockEntityProvider) and its item.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.ToIntFunction;

public class class_2248 extends class_4970 implements class_1935 {
    boolean air;
    ToIntFunction<class_2680> luminance = s -> 0;
    BiFunction<class_2338, class_2680, class_2586> blockEntity;
    class_1792 item;
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();
    private class_2680 defaultState;

    public class_2248(class_2769<?>... properties) {
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> p : properties) values.put(p, p.method_11898().getFirst());
        defaultState = state(values);
    }

    class_2680 state(Map<class_2769<?>, Comparable<?>> values) {
        return states.computeIfAbsent(Map.copyOf(values), v -> new class_2680(this, v));
    }

    class_2248 light(int level) { luminance = s -> level; return this; }
    class_2248 entity(BiFunction<class_2338, class_2680, class_2586> factory) { blockEntity = factory; return this; }

    public class_2680 method_9564() { return defaultState; }
    protected final void method_9590(class_2680 state) { defaultState = state; }

    /** createBlockEntity (BlockEntityProvider): the block entity this block keeps at a position, or null. */
    public class_2586 method_10123(class_2338 pos, class_2680 state) { return blockEntity == null ? null : blockEntity.apply(pos, state); }

    /**
     * A block with no item gets a new block item registered under its own id here; Minecraft's
     * asItem gives air for such a block.
     */
    @Override public class_1792 method_8389() {
        if (item == null) {
            java.util.Objects.requireNonNull(class_1802.field_8162); // Items' static init links the block items it declares
            if (item == null) class_2348.register(class_7923.field_41178, class_7923.field_41175.method_10221(this).toString(), new class_1747(this));
        }
        return item;
    }

    @Override public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
