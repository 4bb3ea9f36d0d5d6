package dev.telmevex.client.gui;

import net.minecraft.class_11719;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5250;

public final class ClientFont {
    private ClientFont() {
    }

    public static class_2561 text(String value) {
        class_5250 text = class_2561.method_43470(value == null ? "" : value);
        class_2960 font = ClientAppearance.font();
        return font == null ? text : text.method_10862(class_2583.field_24360.method_27704(new class_11719.class_11721(font)));
    }

    public static int width(class_327 renderer, String value) {
        return renderer.method_27525(text(value));
    }

    public static void draw(class_332 context, class_327 renderer, String value, int x, int y, int color, boolean shadow) {
        context.method_51439(renderer, text(value), x, y, color, shadow);
    }

    public static void drawWithShadow(class_332 context, class_327 renderer, String value, int x, int y, int color) {
        context.method_27535(renderer, text(value), x, y, color);
    }

    public static void drawCenteredWithShadow(class_332 context, class_327 renderer, String value, int centerX, int y, int color) {
        drawWithShadow(context, renderer, value, centerX - width(renderer, value) / 2, y, color);
    }

    public static String trimToWidth(class_327 renderer, String value, int maxWidth) {
        if (value == null || value.isEmpty() || maxWidth <= 0) {
            return "";
        }
        if (width(renderer, value) <= maxWidth) {
            return value;
        }

        int end = 0;
        while (end < value.length()) {
            int next = value.offsetByCodePoints(end, 1);
            if (width(renderer, value.substring(0, next)) > maxWidth) {
                break;
            }
            end = next;
        }
        return value.substring(0, end);
    }

    public static String trimFromLeft(class_327 renderer, String value, int maxWidth) {
        if (value == null || value.isEmpty() || maxWidth <= 0) {
            return "";
        }
        if (width(renderer, value) <= maxWidth) {
            return value;
        }

        int start = 0;
        while (start < value.length() && width(renderer, value.substring(start)) > maxWidth) {
            start = value.offsetByCodePoints(start, 1);
        }
        return value.substring(start);
    }

    public static String fit(class_327 renderer, String value, int maxWidth) {
        String suffix = "\u2026";
        if (width(renderer, value) <= maxWidth) {
            return value;
        }
        return trimToWidth(renderer, value, Math.max(1, maxWidth - width(renderer, suffix))) + suffix;
    }
}
