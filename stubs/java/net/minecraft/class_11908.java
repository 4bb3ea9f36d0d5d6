// Stand-in for Minecraft's KeyInput (net.minecraft.client.input.KeyInput): a key event.
package net.minecraft;

public record class_11908(int comp_4795, int comp_4796, int comp_4797) implements class_11907 {
    @Override
    public int method_74228() {
        return comp_4795;
    }

    /** isEscape */
    public boolean method_74231() {
        return comp_4795 == 256;
    }
}
