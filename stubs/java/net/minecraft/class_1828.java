// Stand-in for Minecraft's SplashPotionItem (net.minecraft.item.SplashPotionItem).
package net.minecraft;

public class class_1828 extends class_1792 {
}
