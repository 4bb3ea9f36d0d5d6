// Stand-in for Minecraft's PlayerInventory (net.minecraft.entity.player.PlayerInventory): slots 0-8 hotbar, 9-35 main,
// 36-39 armour (feet..head), 40 offhand; the selected hotbar slot.
package net.minecraft;

public class class_1661 extends class_1277 {
    static final int OFF_HAND = 40;
    public final class_1657 field_7546;
    private int selectedSlot;

    public class_1661(class_1657 player) { super(41); field_7546 = player; }

    public int method_67532() { return selectedSlot; }
    public void method_61496(int slot) {
        if (slot < 0 || slot >= 9) throw new IllegalArgumentException("Invalid selected slot " + slot);
        selectedSlot = slot;
    }
}
