// Stand-in for Minecraft's ScreenHandler (net.minecraft.screen.ScreenHandler): slots, cursor stack and the game's slot
// clicks: PICKUP (button 0 all / 1 half or one; slot -999 drops the cursor), QUICK_MOVE (shift-click, repeated while
// it moves the same item), SWAP (button 0-8 hotbar, 40 offhand).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();
    private class_1799 cursor = class_1799.field_8037;

    protected class_1703(int syncId) { field_7763 = syncId; }

    protected class_1735 method_7621(class_1735 slot) { slot.field_7874 = field_7761.size(); field_7761.add(slot); return slot; }

    /** addPlayerSlots: main inventory (9-35) then hotbar (0-8) at the usual positions. */
    protected void method_61624(class_1263 inventory, int left, int top) {
        for (int i = 0; i < 27; i++) method_7621(new class_1735(inventory, 9 + i, left + i % 9 * 18, top + i / 9 * 18));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(inventory, i, left + i * 18, top + 58));
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }
    public class_1799 method_34255() { return cursor; }
    public void method_34254(class_1799 stack) { cursor = stack; }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** insertItem: merges into matching stacks, then fills empty slots, in [start, end). */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - k : start + k);
                class_1799 in = slot.method_7677();
                if (pass == 0 && !in.method_7960() && class_1799.method_31577(in, stack)) {
                    int n = Math.min(stack.method_7947(), slot.method_7676(in) - in.method_7947());
                    if (n > 0) { in.method_7933(n); stack.method_7934(n); moved = true; }
                } else if (pass == 1 && in.method_7960()) {
                    slot.method_53512(stack.method_7971(Math.min(stack.method_7947(), slot.method_7676(stack))));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /**
     * Only PICKUP, QUICK_MOVE and SWAP do anything here; THROW, CLONE, QUICK_CRAFT and PICKUP_ALL
     * are ignored, and no slot's canInsert or canTakeItems is consulted, unlike Minecraft, which
     * handles every action and checks both.
     */
    public void method_7593(int index, int button, class_1713 action, class_1657 player) {
        if (action == class_1713.field_7790) {
            // Clicking outside a slot (-999) here just empties the cursor whatever the button;
            // Minecraft drops the cursor stack into the world, and only one item of it on a
            // right-click.
            if (index == -999) { cursor = class_1799.field_8037; return; }
            if (index < 0) return;
            class_1735 slot = method_7611(index);
            class_1799 stack = slot.method_7677();
            if (stack.method_7960()) {
                if (!cursor.method_7960()) slot.method_53512(cursor.method_7971(Math.min(button == 0 ? cursor.method_7947() : 1, slot.method_7676(cursor))));
            } else if (cursor.method_7960()) {
                cursor = stack.method_7971(button == 0 ? stack.method_7947() : (stack.method_7947() + 1) / 2);
            } else if (class_1799.method_31577(stack, cursor)) {
                int n = Math.min(button == 0 ? cursor.method_7947() : 1, slot.method_7676(stack) - stack.method_7947());
                stack.method_7933(n); cursor.method_7934(n);
            } else if (cursor.method_7947() <= slot.method_7676(cursor)) {
                slot.method_53512(cursor);
                cursor = stack;
            }
        } else if (action == class_1713.field_7794 && index >= 0) {
            class_1799 moved = method_7601(player, index);
            while (!moved.method_7960() && moved.method_7909() == method_7611(index).method_7677().method_7909()) moved = method_7601(player, index);
        } else if (action == class_1713.field_7791 && index >= 0 && (button >= 0 && button < 9 || button == 40)) {
            class_1661 inventory = player.method_31548();
            class_1735 slot = method_7611(index);
            class_1799 held = inventory.method_5438(button), in = slot.method_7677();
            if (held.method_7960() && in.method_7960()) return;
            inventory.method_5447(button, in);
            slot.method_53512(held);
        }
    }
}
