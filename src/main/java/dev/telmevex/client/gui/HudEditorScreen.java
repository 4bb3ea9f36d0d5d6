package dev.telmevex.client.gui;

import dev.telmevex.client.config.ConfigManager;
import dev.telmevex.client.hud.TelmeVexHud;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class HudEditorScreen extends class_437 {
    private final class_437 parent;
    private TelmeVexHud.Element dragging;
    private double offsetX;
    private double offsetY;

    public HudEditorScreen(class_437 parent) {
        super(class_2561.method_43470("HUD Layout"));
        this.parent = parent;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        ClientFont.drawCenteredWithShadow(context, field_22793, "Drag HUD elements \u2022 Esc to save", field_22789 / 2, 8, 0xFFF5F5F8);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (click.method_74245() == 0) {
            for (TelmeVexHud.Element element : TelmeVexHud.Element.values()) {
                if (!TelmeVexHud.HUD.visible(element)) {
                    continue;
                }
                int[] b = TelmeVexHud.HUD.bounds(element);
                if (inside(click.comp_4798(), click.comp_4799(), b)) {
                    dragging = element;
                    offsetX = click.comp_4798() - b[0];
                    offsetY = click.comp_4799() - b[1];
                    return true;
                }
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25403(class_11909 click, double dx, double dy) {
        if (dragging != null && click.method_74245() == 0) {
            int[] b = TelmeVexHud.HUD.bounds(dragging);
            int x = clamp((int) (click.comp_4798() - offsetX), 0, Math.max(0, field_22789 - b[2]));
            int y = clamp((int) (click.comp_4799() - offsetY), 0, Math.max(0, field_22790 - b[3]));
            TelmeVexHud.HUD.setPosition(dragging, x, y);
            return true;
        }
        return super.method_25403(click, dx, dy);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        dragging = null;
        return super.method_25406(click);
    }

    @Override
    public void method_25419() {
        ConfigManager.save();
        field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    private static boolean inside(double x, double y, int[] b) {
        return x >= b[0] && x <= b[0] + b[2] && y >= b[1] && y <= b[1] + b[3];
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
