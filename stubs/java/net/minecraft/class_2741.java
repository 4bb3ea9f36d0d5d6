// Stand-in for Minecraft's Properties (net.minecraft.state.property.Properties): the shared properties used here.
package net.minecraft;

public final class class_2741 {
    public static final class_2746 field_12484 = class_2746.method_11825("powered");

    private class_2741() {}
}
