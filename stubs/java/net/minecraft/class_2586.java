// Stand-in for Minecraft's BlockEntity (net.minecraft.block.entity.BlockEntity): position and cached state.
package net.minecraft;

public class class_2586 {
    private final class_2338 pos;
    private class_2680 state;

    /**
     * There is no BlockEntityType argument here, unlike the game's constructor.
     */
    public class_2586(class_2338 pos, class_2680 state) { this.pos = pos.method_10062(); this.state = state; }

    public class_2338 method_11016() { return pos; }
    public class_2680 method_11010() { return state; }
    public void method_31664(class_2680 state) { this.state = state; }

    @Override public String toString() { return getClass().getSimpleName() + "@" + pos.method_23854(); }
}
