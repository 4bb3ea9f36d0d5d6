// Stand-in for Minecraft's CharInput (net.minecraft.client.input.CharInput): a typed code point.
package net.minecraft;

public record class_11905(int comp_4793, int comp_4794) {
    public String method_74226() {
        return Character.toString(comp_4793);
    }
}
