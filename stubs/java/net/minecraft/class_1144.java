// Stand-in for Minecraft's SoundManager (net.minecraft.client.sound.SoundManager): keeps every sound played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<class_1113> played = new ArrayList<>();

    public class_1140.class_11518 method_4873(class_1113 sound) {
        played.add(sound);
        return class_1140.class_11518.STARTED;
    }
}
