// Stand-in for Minecraft's PlayerScreenHandler (net.minecraft.screen.PlayerScreenHandler): 0 crafting result, 1-4
// crafting grid, 5-8 armour (head first), 9-35 main, 36-44 hotbar, 45 offhand.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(0);
        method_7621(new class_1735(new class_1277(1), 0, 154, 28));
        class_1277 crafting = new class_1277(4);
        for (int i = 0; i < 4; i++) method_7621(new class_1735(crafting, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        for (int i = 0; i < 4; i++) method_7621(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
        method_61624(inventory, 8, 84);
        method_7621(new class_1735(inventory, 40, 77, 62));
    }

    /** quickMove: main -> hotbar, hotbar -> main, anything else -> main and hotbar. */
    @Override public class_1799 method_7601(class_1657 player, int index) {
        class_1799 stack = method_7611(index).method_7677();
        if (stack.method_7960()) return class_1799.field_8037;
        class_1799 original = stack.method_7972();
        boolean moved = index >= 9 && index < 36 ? method_7616(stack, 36, 45, false)
                : index >= 36 && index < 45 ? method_7616(stack, 9, 36, false) : method_7616(stack, 9, 45, false);
        return moved ? original : class_1799.field_8037;
    }
}
