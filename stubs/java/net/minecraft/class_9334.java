// Stand-in for Minecraft's DataComponentTypes (net.minecraft.component.DataComponentTypes): the component keys used.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9285> field_49636 = new class_9331<>("minecraft:attribute_modifiers");
    public static final class_9331<class_4174> field_50075 = new class_9331<>("minecraft:food");

    private class_9334() {}
}
