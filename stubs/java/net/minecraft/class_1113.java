// Stand-in for Minecraft's SoundInstance (net.minecraft.client.sound.SoundInstance).
package net.minecraft;

public interface class_1113 {
}
