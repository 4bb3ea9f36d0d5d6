// Stand-in for Minecraft's Text (net.minecraft.text.Text): styled text with siblings; literal() and empty() make a
// MutableText (class_5250).
package net.minecraft;

import java.util.List;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }

    class_2583 method_10866();

    List<class_2561> method_10855();

    /** Stand-in helper: this text's own literal content, without siblings. */
    String literal();

    @Override
    default String getString() {
        StringBuilder out = new StringBuilder(literal());
        for (class_2561 sibling : method_10855())
            out.append(sibling.getString());
        return out.toString();
    }
}
