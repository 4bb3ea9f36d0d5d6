// Stand-in for Minecraft's Input (net.minecraft.client.input.Input): the player's held movement keys and the
// movement vector (x sideways, positive left; y forward) that class_746 moves by.
package net.minecraft;

public class class_744 {
    public class_10185 field_54155 = class_10185.field_54098;
    public class_241 field_55868 = class_241.field_1340;

    public void method_3129() {
    }

    public class_241 method_3128() {
        return field_55868;
    }
}
