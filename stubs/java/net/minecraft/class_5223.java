// Stand-in for Minecraft's TextVisitFactory (net.minecraft.text.TextVisitFactory): visits a string's code points,
// skipping section-sign formatting codes (a reset code returns to the reset style).
package net.minecraft;

public final class class_5223 {
    private class_5223() {
    }

    public static boolean method_27473(String text, int startIndex, class_2583 startingStyle, class_2583 resetStyle,
            class_5224 visitor) {
        class_2583 style = startingStyle;
        for (int i = startIndex; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (codePoint == '\u00a7') {
                if (i + 1 >= text.length())
                    break;
                if (Character.toLowerCase(text.charAt(i + 1)) == 'r')
                    style = resetStyle;
                i += 2;
                continue;
            }
            if (!visitor.accept(i, style, codePoint))
                return false;
            i += Character.charCount(codePoint);
        }
        return true;
    }
}
