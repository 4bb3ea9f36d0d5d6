// Stand-in for Minecraft's EntityType (net.minecraft.entity.EntityType): name, size, eye height and factory of a type.
package net.minecraft;

import java.util.function.BiFunction;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>("Player", 0.6F, 1.8F, 1.62F, null);
    public static final class_1299<class_1538> field_6112 = new class_1299<>("Lightning Bolt", 0F, 0F, 0F, class_1538::new);
    public static final class_1299<class_1511> field_6110 = new class_1299<>("End Crystal", 2F, 2F, 1.7F, class_1511::new);
    public static final class_1299<class_1642> field_6051 = new class_1299<>("Zombie", 0.6F, 1.95F, 1.74F, class_1642::new);
    public static final class_1299<class_1452> field_6093 = new class_1299<>("Pig", 0.9F, 0.9F, 0.765F, class_1452::new);
    public static final class_1299<class_1604> field_6105 = new class_1299<>("Pillager", 0.6F, 1.95F, 1.62F, class_1604::new);
    public static final class_1299<class_1506> field_6075 = new class_1299<>("Skeleton Horse", 1.4F, 1.6F, 1.52F, class_1506::new);
    public static final class_1299<class_3986> field_17714 = new class_1299<>("Trader Llama", 0.9F, 1.87F, 1.7F, class_3986::new);
    public static final class_1299<class_3989> field_17713 = new class_1299<>("Wandering Trader", 0.6F, 1.95F, 1.62F, class_3989::new);

    private final String name;
    final float width, height, eyeHeight;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String name, float width, float height, float eyeHeight, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.name = name; this.width = width; this.height = height; this.eyeHeight = eyeHeight; this.factory = factory;
    }

    /**
     * Gives a literal of the English name here; Minecraft returns a translatable text keyed by the
     * type's translation key.
     */
    public class_2561 method_5897() { return class_2561.method_43470(name); }
    /** create(world): a new entity of this type in the world (not yet added). */
    public T method_5883(class_1937 world) { return factory == null ? null : factory.apply(this, world); }
    @Override public String toString() { return name; }
}
