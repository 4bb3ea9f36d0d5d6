// Stand-in for Minecraft's Generic3x3ContainerScreenHandler (net.minecraft.screen.Generic3x3ContainerScreenHandler):
// 0-8 the container (dispenser/dropper/crafter grid), 9-35 main, 36-44 hotbar.
package net.minecraft;

public class class_1716 extends class_1703 {
    public class_1716(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(syncId);
        for (int i = 0; i < 9; i++) method_7621(new class_1735(inventory, i, 62 + i % 3 * 18, 17 + i / 3 * 18));
        method_61624(playerInventory, 8, 84);
    }

    /** quickMove: container -> player inventory (from the hotbar end), player -> container. */
    @Override public class_1799 method_7601(class_1657 player, int index) {
        class_1799 stack = method_7611(index).method_7677();
        if (stack.method_7960()) return class_1799.field_8037;
        class_1799 original = stack.method_7972();
        return (index < 9 ? method_7616(stack, 9, 45, true) : method_7616(stack, 0, 9, false)) ? original : class_1799.field_8037;
    }
}
