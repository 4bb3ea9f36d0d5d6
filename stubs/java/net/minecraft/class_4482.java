// Stand-in for Minecraft's BeehiveBlockEntity (net.minecraft.block.entity.BeehiveBlockEntity): bees inside.
// Stand-in helper: setBeeCount(n).
package net.minecraft;

public class class_4482 extends class_2586 {
    private int bees;

    public class_4482(class_2338 pos, class_2680 state) { super(pos, state); }

    public int method_23903() { return bees; }
    public void setBeeCount(int bees) { this.bees = Math.max(0, Math.min(3, bees)); }
}
