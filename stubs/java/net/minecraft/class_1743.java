// Stand-in for Minecraft's AxeItem (net.minecraft.item.AxeItem).
package net.minecraft;

public class class_1743 extends class_1792 {
}
