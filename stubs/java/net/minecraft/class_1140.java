// Stand-in for Minecraft's SoundSystem (net.minecraft.client.sound.SoundSystem): only its play result (class_11518).
package net.minecraft;

public final class class_1140 {
    private class_1140() {
    }

    public enum class_11518 {
        STARTED
    }
}
