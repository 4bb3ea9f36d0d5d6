package dev.telmevex.client.gui;

import dev.telmevex.client.misc.GambleRiggerModule;
import dev.telmevex.client.misc.MiscModules;

import net.minecraft.class_1716;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class GambleRiggerOverlay {
    private static final int CELL = 38;
    private static final int GAP = 3;
    private static final int PAD = 7;

    private GambleRiggerOverlay() {
    }

    public static void render(class_332 context, int mouseX, int mouseY) {
        class_310 mc = class_310.method_1551();
        GambleRiggerModule mod = MiscModules.GAMBLE_RIGGER;
        if (!mod.isEnabled() || mc.field_1724 == null || !(mc.field_1724.field_7512 instanceof class_1716 handler)) {
            return;
        }

        int w = PAD * 2 + CELL * 3 + GAP * 2;
        int x = Math.min(mc.method_22683().method_4486() - w - 6, mc.method_22683().method_4486() / 2 + 92);
        int y = Math.max(6, mc.method_22683().method_4502() / 2 - 82);
        context.method_25294(x, y, x + w, y + 174, 0xF0181A21);
        ClientFont.drawCenteredWithShadow(context, mc.field_1772, "Gamble Rigger", x + w / 2, y + 8, 0xFFF5F5F8);

        for (int slot = 0; slot < 9; slot++) {
            int sx = x + PAD + (slot % 3) * (CELL + GAP);
            int sy = y + 24 + (slot / 3) * (CELL + GAP);
            boolean hover = in(mouseX, mouseY, sx, sy, CELL, CELL);
            boolean keep = mod.keepSlot() == slot;
            context.method_25294(sx, sy, sx + CELL, sy + CELL, keep ? 0xD0FF6B9B : hover ? 0xFF303440 : 0xFF242832);
            class_1799 stack = handler.method_7611(slot).method_7677();
            if (!stack.method_7960()) {
                context.method_51427(stack, sx + (CELL - 16) / 2, sy + 4);
            }
            ClientFont.drawCenteredWithShadow(context, mc.field_1772, keep ? "KEEP" : "Keep " + (slot + 1), sx + CELL / 2, sy + 26, keep ? 0xFFFFFFFF : 0xFFD8DAE2);
        }

        int by = y + 150;
        boolean canRestore = mod.canRestore();
        boolean busy = mod.phase() == GambleRiggerModule.Phase.EXTRACTING || mod.phase() == GambleRiggerModule.Phase.RESTORING;
        context.method_25294(x + PAD, by, x + w / 2 - 2, by + 17, canRestore ? 0xFF4C805E : 0xFF343741);
        ClientFont.drawCenteredWithShadow(context, mc.field_1772, "Restore", x + w / 4, by + 5, canRestore ? 0xFFFFFFFF : 0xFF888C98);
        context.method_25294(x + w / 2 + 2, by, x + w - PAD, by + 17, 0xFF6E3A48);
        ClientFont.drawCenteredWithShadow(context, mc.field_1772, "Reset", x + w * 3 / 4, by + 5, 0xFFFFFFFF);
        ClientFont.draw(context, mc.field_1772, busy ? "Working: " + mod.queued() : mod.phase().name(), x + PAD, y + 139, 0xFF989CAB, false);
    }

    public static boolean mouseClicked(double mouseX, double mouseY, int button) {
        class_310 mc = class_310.method_1551();
        GambleRiggerModule mod = MiscModules.GAMBLE_RIGGER;
        if (button != 0 || !mod.isEnabled() || mc.field_1724 == null || !(mc.field_1724.field_7512 instanceof class_1716)) {
            return false;
        }

        int w = PAD * 2 + CELL * 3 + GAP * 2;
        int x = Math.min(mc.method_22683().method_4486() - w - 6, mc.method_22683().method_4486() / 2 + 92);
        int y = Math.max(6, mc.method_22683().method_4502() / 2 - 82);
        for (int slot = 0; slot < 9; slot++) {
            int sx = x + PAD + (slot % 3) * (CELL + GAP);
            int sy = y + 24 + (slot / 3) * (CELL + GAP);
            if (in(mouseX, mouseY, sx, sy, CELL, CELL)) {
                mod.requestKeep(slot);
                return true;
            }
        }
        int by = y + 150;
        if (in(mouseX, mouseY, x + PAD, by, w / 2 - PAD - 2, 17)) {
            mod.requestRestore();
            return true;
        }
        if (in(mouseX, mouseY, x + w / 2 + 2, by, w / 2 - PAD - 2, 17)) {
            mod.reset();
            return true;
        }
        return false;
    }

    private static boolean in(double x, double y, int bx, int by, int w, int h) {
        return x >= bx && x <= bx + w && y >= by && y <= by + h;
    }
}
