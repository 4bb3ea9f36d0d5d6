// Stand-in for Minecraft's EntityAttributeModifier (net.minecraft.entity.attribute.EntityAttributeModifier): id and value.
package net.minecraft;

public record class_1322(class_2960 comp_2447, double comp_2449) {
}
