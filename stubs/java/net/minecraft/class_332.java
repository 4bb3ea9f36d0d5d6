// Stand-in for Minecraft's DrawContext (net.minecraft.client.gui.DrawContext): records fills, text (as drawn through
// the text renderer), items and scissor areas; GUI elements go to its render state (field_59826).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix3x2fStack;

public class class_332 {
    private final class_310 client;
    private final class_11246 field_59826;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final Deque<class_8030> scissorStack = new ArrayDeque<>();
    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();
    public final List<class_8030> scissors = new ArrayList<>();

    public class_332(class_310 client, class_11246 state) {
        this.client = client;
        this.field_59826 = state;
    }

    /** Stand-in helper: the render state elements were submitted to. */
    public class_11246 state() {
        return field_59826;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), color, scissorStack.peek()));
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(renderer.visit(text), x, y, color, shadow, scissorStack.peek()));
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        method_51439(renderer, text, x, y, color, true);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960())
            items.add(new Item(stack, x, y));
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        // Pushes the area as given; the game intersects it with the enclosing scissor area, so a
        // nested area here can reach outside its parent.
        class_8030 area = new class_8030(x1, y1, x2 - x1, y2 - y1).method_71523(matrices);
        scissorStack.push(area);
        scissors.add(area);
    }

    public void method_44380() {
        if (scissorStack.isEmpty())
            throw new IllegalStateException("Scissor stack underflow");
        scissorStack.pop();
    }

    public record Fill(int x1, int y1, int x2, int y2, int color, class_8030 scissor) {
    }

    public record Text(String text, int x, int y, int color, boolean shadow, class_8030 scissor) {
    }

    public record Item(class_1799 stack, int x, int y) {
    }
}
