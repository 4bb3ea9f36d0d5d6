// Stand-in for Minecraft's EntityAttributes (net.minecraft.entity.attribute.EntityAttributes): the attributes used.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23721 = class_6880.method_40223(new class_1320("attribute.name.attack_damage"));

    private class_5134() {}
}
