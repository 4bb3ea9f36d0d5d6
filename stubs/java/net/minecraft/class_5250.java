// Stand-in for Minecraft's MutableText (net.minecraft.text.MutableText): literal content, a style and siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String literal;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal) {
        this.literal = literal;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    @Override
    public String literal() {
        return literal;
    }

    @Override
    public String toString() {
        // This gives the plain string, unlike Minecraft, whose toString prints the text's content,
        // siblings and style.
        return getString();
    }
}
