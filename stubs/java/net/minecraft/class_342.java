// Stand-in for Minecraft's TextFieldWidget (net.minecraft.client.gui.widget.TextFieldWidget): a one-line text box
// that takes focus on click, then typed characters (up to its maximum length) and Backspace.
package net.minecraft;

public class class_342 implements class_364, class_4068 {
    private final class_327 textRenderer;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private boolean drawsBackground = true;
    private boolean focused;
    private class_2561 placeholder;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this.textRenderer = textRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String method_1882() {
        return text;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength)
            text = text.substring(0, maxLength);
    }

    public void method_1858(boolean drawsBackground) {
        this.drawsBackground = drawsBackground;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        return click.method_74245() == 0 && method_25405(click.comp_4798(), click.comp_4799());
    }

    @Override
    public boolean method_25400(class_11905 input) {
        if (!focused || input.comp_4793() < 32 || input.comp_4793() == 127)
            return false;
        String typed = input.method_74226();
        // Typed text that does not fit is dropped whole and always goes at the end; the game
        // inserts at the cursor and keeps as many characters as fit.
        if (text.length() + typed.length() <= maxLength)
            text += typed;
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (!focused || input.comp_4795() != 259)
            return false;
        // Removes the last code point; the game deletes before the cursor, or the selection.
        if (!text.isEmpty())
            text = text.substring(0, text.offsetByCodePoints(text.length(), -1));
        return true;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (drawsBackground) {
            context.method_25294(x - 1, y - 1, x + width + 1, y + height + 1, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
            context.method_25294(x, y, x + width, y + height, 0xFF000000);
        }
        int textX = drawsBackground ? x + 4 : x;
        int textY = drawsBackground ? y + (height - 8) / 2 : y;
        if (text.isEmpty() && !focused && placeholder != null)
            context.method_51439(textRenderer, placeholder, textX, textY, 0xFF808080, true);
        else
            context.method_51439(textRenderer, class_2561.method_43470(text), textX, textY, 0xFFE0E0E0, true);
    }
}
