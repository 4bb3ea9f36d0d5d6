// Stand-in for Minecraft's SoundEvent (net.minecraft.sound.SoundEvent): a sound id.
package net.minecraft;

public record class_3414(class_2960 comp_3319) {
}
