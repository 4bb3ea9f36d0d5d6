// Stand-in for Minecraft's TextRenderer (net.minecraft.client.font.TextRenderer) and its TextLayerType (class_6415).
// Text is drawn and measured through TextVisitFactory (class_5223) with a fixed glyph width of 6 px and a line
// height of 9 px; a styled text's font is loaded from assets/<ns>/font/<path>.json on the class path (minecraft
// fonts are built in) and a missing one fails. World text is recorded, not drawn.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.joml.Matrix4f;

public class class_327 {
    public static final int GLYPH_WIDTH = 6;
    public final int field_2000 = 9;
    private static final Set<String> LOADED_FONTS = ConcurrentHashMap.newKeySet();
    public final List<WorldText> worldTexts = new ArrayList<>();

    /** Stand-in helper: the characters a text draws as, each part visited with its (inherited) font loaded. */
    public String visit(class_2561 text) {
        StringBuilder out = new StringBuilder();
        visit(text, null, out);
        return out.toString();
    }

    /** Stand-in helper: the characters a plain string draws as. */
    public String visit(String text) {
        StringBuilder out = new StringBuilder();
        class_5223.method_27473(text, 0, class_2583.field_24360, class_2583.field_24360, collector(out));
        return out.toString();
    }

    private static void visit(class_2561 text, class_11719 inheritedFont, StringBuilder out) {
        class_2583 style = text.method_10866();
        class_11719 font = style.method_27708() != null ? style.method_27708() : inheritedFont;
        requireFont(font);
        class_2583 used = font == style.method_27708() ? style : style.method_27704(font);
        class_5223.method_27473(text.literal(), 0, used, used, collector(out));
        for (class_2561 sibling : text.method_10855())
            visit(sibling, font, out);
    }

    private static class_5224 collector(StringBuilder out) {
        return (index, style, codePoint) -> {
            out.appendCodePoint(codePoint);
            return true;
        };
    }

    private static void requireFont(class_11719 font) {
        if (!(font instanceof class_11719.class_11721 resource) || resource.comp_4590().method_12836().equals("minecraft"))
            return;
        String path = "assets/" + resource.comp_4590().method_12836() + "/font/" + resource.comp_4590().method_12832() + ".json";
        if (LOADED_FONTS.contains(path))
            return;
        try (InputStream in = class_327.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null)
                throw new IllegalStateException("Missing font " + path);
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw e instanceof IllegalStateException ise ? ise : new IllegalStateException("Could not load font " + path, e);
        }
        LOADED_FONTS.add(path);
    }

    private static int width(String drawn) {
        return drawn.codePointCount(0, drawn.length()) * GLYPH_WIDTH;
    }

    public int method_27525(class_5348 text) {
        return width(text instanceof class_2561 t ? visit(t) : visit(text.getString()));
    }

    public int method_1727(String text) {
        return width(visit(text));
    }

    public void method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 consumers, class_6415 layerType, int backgroundColor, int light) {
        worldTexts.add(new WorldText(visit(text), x, y, color, shadow, new Matrix4f(matrix), layerType, backgroundColor));
    }

    public void method_27522(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 consumers, class_6415 layerType, int backgroundColor, int light) {
        worldTexts.add(new WorldText(visit(text), x, y, color, shadow, new Matrix4f(matrix), layerType, backgroundColor));
    }

    public record WorldText(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_6415 layerType, int backgroundColor) {
    }

    public enum class_6415 {
        /** NORMAL */
        field_33993,
        /** SEE_THROUGH */
        field_33994,
        /** POLYGON_OFFSET */
        field_33995
    }
}
