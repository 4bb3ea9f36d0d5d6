/*
 * Each tick while field_1886 reports method_1434() as true, picks a hotbar slot (0 to 8) and
 * selects it through method_61496. For a class_3965 target it reads the block state and chooses
 * the slot with the highest method_7924 value among stacks for which method_7951 holds. For any
 * other target, when field_1692 is set, it chooses the slot whose class_5134.field_23721 modifier
 * amounts add up highest.
 */
package dev.telmevex.client.misc;

import com.telmevex.module.Category;
import com.telmevex.module.Module;

import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

public final class AutoTool extends Module {
    public AutoTool() {
        super("Auto Tool", Category.MISC);
    }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || !mc.field_1690.field_1886.method_1434()) {
            return;
        }
        if (mc.field_1765 instanceof class_3965 hit) {
            class_2680 state = mc.field_1687.method_8320(hit.method_17777());
            int best = -1;
            // Scoring starts from the main-hand stack's value, so a slot wins only by strictly
            // beating it, and ties keep the current selection.
            float score = mc.field_1724.method_6047().method_7924(state);
            for (int i = 0; i < 9; i++) {
                class_1799 stack = mc.field_1724.method_31548().method_5438(i);
                float value = stack.method_7924(state);
                if (stack.method_7951(state) && value > score) {
                    score = value;
                    best = i;
                }
            }
            if (best >= 0) {
                mc.field_1724.method_31548().method_61496(best);
            }
        } else if (mc.field_1692 != null) {
            int best = -1;
            // A stack with no matching modifiers sums to 0, which beats the starting -1. With
            // equal sums the lowest slot index wins, because later slots must be strictly greater.
            double score = -1;
            for (int i = 0; i < 9; i++) {
                class_1799 stack = mc.field_1724.method_31548().method_5438(i);
                double damage = stack.method_58695(class_9334.field_49636, class_9285.field_49326).comp_2393().stream()
                        .filter(entry -> entry.comp_2395().equals(class_5134.field_23721))
                        .mapToDouble(entry -> entry.comp_2396().comp_2449())
                        .sum();
                if (damage > score) {
                    score = damage;
                    best = i;
                }
            }
            if (best >= 0) {
                mc.field_1724.method_31548().method_61496(best);
            }
        }
    }
}
