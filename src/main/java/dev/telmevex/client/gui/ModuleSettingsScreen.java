/*
 * Shows a scrollable panel of a module's visible settings and edits each one in place: switches
 * toggle booleans, modes cycle, sliders set numbers, an HSV picker sets colors, keybinds capture
 * the next key or mouse button, strings take typed text, and block filters open their own screen.
 * Drawing and clicking rebuild the same panel geometry from the screen size and walk the rows at
 * the same pitch from the same scroll offset, so the row that is hit is the row that was drawn.
 * The fields dragging, listeningBind, editingText, activeColor and colorDrag hold the current
 * interaction between events. Mouse release ends drags, Enter ends text editing, and one key or
 * click ends bind listening.
 */
package dev.telmevex.client.gui;

import com.telmevex.setting.BlockFilterSetting;
import com.telmevex.setting.KeybindSetting;
import com.telmevex.setting.ModeSetting;
import com.telmevex.setting.Setting;

import dev.telmevex.client.config.ConfigManager;
import dev.telmevex.client.hud.TelmeVexHud;

import java.awt.Color;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public final class ModuleSettingsScreen extends class_437 {
    /**
     * Panel width; the panel is centred at (width - W) / 2, so a 854-wide screen puts its left
     * edge at 284.
     */
    private static final int W = 286;
    /**
     * Vertical pitch of a row: 26 pixels of row plus a 4-pixel gap. It is also the number of
     * pixels one wheel notch scrolls.
     */
    private static final int ROW = 30;
    private static final int ACCENT = 0xFFFF6B9B;
    private static final int TEXT = 0xFFF5F5F8;
    private static final int MUTED = 0xFF989CAB;

    private final class_437 parent;
    private final com.telmevex.module.Module module;
    /**
     * Numeric setting whose slider follows the mouse; set by a left click on its row and cleared
     * on any mouse release.
     */
    private Setting<?> dragging;
    /**
     * While non-null, the next mouse button or key is written into this bind instead of being
     * handled normally.
     */
    private KeybindSetting listeningBind;
    /**
     * String setting that receives typed characters; each keystroke writes the value at once, and
     * Enter only stops editing.
     */
    private Setting<String> editingText;
    /**
     * Color setting whose picker is open; cleared when a left click lands outside the picker or
     * the setting stops being visible.
     */
    private Setting<Color> activeColor;
    private ColorDrag colorDrag;
    /**
     * Pixel offset of the list, kept within 0..maxScroll by both render and the wheel handler.
     */
    private int scroll;
    /**
     * Switch position from 0 (off) to 1 (on) for each boolean setting, keyed by identity so two
     * settings that compare equal still animate separately.
     */
    private final Map<Setting<?>, Float> toggleAnimations = new IdentityHashMap<>();
    private long lastAnimationFrame = System.nanoTime();
    /**
     * Seconds since the previous frame, used by the switch easing.
     */
    private float animationDelta;

    public ModuleSettingsScreen(class_437 parent, com.telmevex.module.Module module) {
        super(class_2561.method_43470(module.getDisplayName() + " Settings"));
        this.parent = parent;
        this.module = module;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        long now = System.nanoTime();
        // Capped at 0.05 s so a long pause between frames finishes the easing in one step; at 60
        // fps the value is about 0.0167.
        animationDelta = Math.min(0.05f, (now - lastAnimationFrame) / 1_000_000_000f);
        lastAnimationFrame = now;
        int x = (field_22789 - W) / 2;
        int y = 24;
        List<Setting<?>> settings = visibleSettings();
        int h = panelHeight(settings.size());
        // Clamped on every frame because the visible setting count or the window height may have
        // changed since the last one.
        scroll = clamp(scroll, 0, maxScroll(settings.size(), h));
        // Another setting's value can hide the color setting; the picker then closes, which drops
        // any drag.
        if (activeColor != null && !activeColor.isVisible()) {
            activeColor = null;
            colorDrag = null;
        }
        rounded(context, x, y, W, h, 12, ClientAppearance.panel());
        ClientFont.drawWithShadow(context, this.field_22793, "‹ Back", x + 14, y + 15, MUTED);
        ClientFont.drawCenteredWithShadow(context, this.field_22793, module.getDisplayName(), x + W / 2, y + 15, TEXT);
        if (module == TelmeVexHud.HUD) {
            ClientFont.drawWithShadow(context, this.field_22793, "Edit Layout", x + W - 73, y + 15, accent());
        }
        // Clips the rows to the band between the 42-pixel header and the 8-pixel bottom margin;
        // the matching call after the loop ends the clip.
        context.method_44379(x, y + 42, x + W, y + h - 8);
        // The first row sits 48 pixels below the panel top, shifted up by the scroll offset.
        int sy = y + 48 - scroll;
        if (settings.isEmpty()) {
            ClientFont.drawCenteredWithShadow(context, this.field_22793, "No configurable settings", x + W / 2, sy + 8, MUTED);
        }
        for (Setting<?> setting : settings) {
            // Rows that would only partly fit the clip band are skipped entirely, yet sy still
            // advances so later rows keep their place.
            if (rowShown(sy, y, h)) {
                boolean hover = inside(mouseX, mouseY, x + 10, sy, W - 20, 26);
                rounded(context, x + 10, sy, W - 20, 26, 7, hover ? ClientAppearance.rowHover() : ClientAppearance.row());
                ClientFont.draw(context, this.field_22793, setting.getName(), x + 19, sy + 9, TEXT, false);
                drawValue(context, setting, x, sy);
            }
            sy += ROW;
        }
        context.method_44380();
        // The picker is drawn after the clip ends so it lies over the rows and is not cut by the
        // list area.
        if (activeColor != null) {
            drawColorPicker(context, x, y, mouseX, mouseY);
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Draws a setting's value widget, mostly right-aligned to 20 pixels inside the panel edge.
     * Block filters, keybinds and modes are tested by setting type before the value-type tests, so
     * a keybind whose value is a number never falls through to the slider branch.
     */
    private void drawValue(class_332 context, Setting<?> setting, int x, int y) {
        Object value = setting.getValue();
        if (setting instanceof BlockFilterSetting filter) {
            String text = "Select: " + filter.selected().size();
            ClientFont.draw(context, this.field_22793, text, x + W - 20 - ClientFont.width(this.field_22793, text), y + 9, accent(), false);
        } else if (setting instanceof KeybindSetting bind) {
            String text = listeningBind == bind ? "Press key/mouse..." : bind.displayName();
            ClientFont.draw(context, this.field_22793, text, x + W - 20 - ClientFont.width(this.field_22793, text), y + 9, listeningBind == bind ? accent() : MUTED, false);
        } else if (value instanceof Color color) {
            int swatchX = x + W - 48;
            rounded(context, swatchX, y + 6, 28, 14, 5, 0xFF111319);
            rounded(context, swatchX + 2, y + 8, 24, 10, 4, 0xFF000000 | color.getRGB());
        } else if (value instanceof Boolean enabled) {
            float target = enabled ? 1.0f : 0.0f;
            // A switch seen for the first time starts at its target, so opening the screen does
            // not animate every switch.
            float current = toggleAnimations.computeIfAbsent(setting, ignored -> target);
            // Frame-rate independent exponential easing towards the target state
            float ease = 1.0f - (float) Math.pow(0.0001, animationDelta);
            // Each frame removes the fraction ease of the gap; at 60 fps ease is about 1 -
            // 0.0001^0.0167, roughly 0.143, and at any frame rate about 0.0001 of the gap is left
            // after one second.
            current += (target - current) * ease;
            // Snaps the last thousandth so the stored value settles on exactly 0 or 1.
            if (Math.abs(target - current) < 0.001f) current = target;
            toggleAnimations.put(setting, current);
            int trackX = x + W - 43;
            int trackY = y + 8;
            int trackW = 22;
            int trackH = 10;
            rounded(context, trackX, trackY, trackW, trackH, 5, mixColor(0xFF3D414C, accent(), current));
            float thumb = 6.0f;
            // The thumb centre moves 12 pixels, from trackX + 5 to trackX + 17; smoothStep slows
            // both ends, and at current 0.5 the centre is trackX + 11.
            float thumbCenterX = trackX + 5.0f + 12.0f * smoothStep(current);
            float thumbY = trackY + 2.0f;
            SdfCircle.draw(context, thumbCenterX - thumb / 2.0f, thumbY, thumb, 0xFFFFFFFF);
        } else if (setting instanceof ModeSetting mode) {
            String text = "‹ " + mode.getValue() + " ›";
            ClientFont.draw(context, this.field_22793, text, x + W - 20 - ClientFont.width(this.field_22793, text), y + 9, accent(), false);
        } else if (value instanceof Number number && setting.getMin() instanceof Number min && setting.getMax() instanceof Number max) {
            int sx = x + W - 105;
            int sw = 82;
            double range = max.doubleValue() - min.doubleValue();
            // Fraction of the slider to fill, clamped to 0..1, and 0 when min equals max so there
            // is no division by zero; min 0, max 10 and value 2.5 give 0.25.
            float progress = range == 0.0d ? 0.0f : Math.max(0.0f, Math.min(1.0f, (float) ((number.doubleValue() - min.doubleValue()) / range)));
            rounded(context, sx, y + 18, sw, 4, 2, 0xFF444854);
            // The fill is at least 4 pixels wide so its rounded end still shows at the minimum.
            rounded(context, sx, y + 18, Math.max(4, Math.round(sw * progress)), 4, 2, accent());
            // The thumb grows from 9 to 11 pixels while this slider is being dragged.
            float thumbSize = dragging == setting ? 11.0f : 9.0f;
            float thumbX = sx + sw * progress;
            SdfCircle.draw(context, thumbX - thumbSize / 2.0f, y + 20 - thumbSize / 2.0f, thumbSize, 0xFF171920);
            float centerSize = thumbSize - 3.0f;
            SdfCircle.draw(context, thumbX - centerSize / 2.0f, y + 20 - centerSize / 2.0f, centerSize, accent());
            String text = format(number);
            ClientFont.draw(context, this.field_22793, text, x + W - 20 - ClientFont.width(this.field_22793, text), y + 5, MUTED, false);
        } else {
            // Any other value is shown through its string form, with a trailing cursor while
            // editing. It is trimmed from the left to 125 pixels so the most recently typed end
            // stays visible.
            String text = ClientFont.trimFromLeft(this.field_22793, value + (editingText == setting ? "_" : ""), 125);
            ClientFont.draw(context, this.field_22793, text, x + W - 20 - ClientFont.width(this.field_22793, text), y + 9, editingText == setting ? accent() : MUTED, false);
        }
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // While listening, whatever button was pressed, the left button included, becomes the bind
        // and the click is consumed.
        if (listeningBind != null) {
            listeningBind.setMouseButton(click.method_74245());
            listeningBind = null;
            return true;
        }
        int x = (field_22789 - W) / 2;
        int y = 24;
        // The Back hit box is 60 by 28 pixels at the panel's top-left and reacts only to the left
        // button.
        if (click.method_74245() == 0 && inside(click.comp_4798(), click.comp_4799(), x + 8, y + 7, 60, 28)) {
            field_22787.method_1507(parent);
            return true;
        }
        // The Edit Layout hit box exists only for the HUD module and matches the label drawn in
        // the header.
        if (module == TelmeVexHud.HUD && click.method_74245() == 0 && inside(click.comp_4798(), click.comp_4799(), x + W - 82, y + 7, 76, 28)) {
            field_22787.method_1507(new HudEditorScreen(this));
            return true;
        }
        // A click in the square or the hue bar starts a drag.
        if (activeColor != null && click.method_74245() == 0) {
            // The picker's position is computed with the same helpers render uses, so the hit
            // boxes line up with what is drawn.
            int px = pickerX(x);
            int py = pickerY(y);
            if (inside(click.comp_4798(), click.comp_4799(), px + 10, py + 28, 120, 80)) {
                colorDrag = ColorDrag.SATURATION;
                updateColor(click.comp_4798(), click.comp_4799(), px, py);
                return true;
            }
            if (inside(click.comp_4798(), click.comp_4799(), px + 138, py + 28, 12, 80)) {
                colorDrag = ColorDrag.HUE;
                updateColor(click.comp_4798(), click.comp_4799(), px, py);
                return true;
            }
            // A left click outside the whole 160 by 120 picker closes it and then goes on to the
            // rows below.
            if (!inside(click.comp_4798(), click.comp_4799(), px, py, 160, 120)) activeColor = null;
        }
        // Any other click on the open picker is consumed, so it cannot reach a row beneath it.
        if (activeColor != null && inside(click.comp_4798(), click.comp_4799(), pickerX(x), pickerY(y), 160, 120)) return true;
        // Visible settings, height and first row are recomputed the same way as in render, so row
        // hits match the drawn rows.
        List<Setting<?>> settings = visibleSettings();
        int h = panelHeight(settings.size());
        int sy = y + 48 - scroll;
        for (Setting<?> setting : settings) {
            // Only rows that drawing shows can be hit
            if (rowShown(sy, y, h) && inside(click.comp_4798(), click.comp_4799(), x + 10, sy, W - 20, 26)) {
                if (setting instanceof BlockFilterSetting filter && click.method_74245() == 0) {
                    field_22787.method_1507(new BlockFilterScreen(this, filter));
                } else if (setting instanceof KeybindSetting bind) {
                    // Left click starts listening for a bind; right click clears it to -1 and
                    // cancels any listening.
                    if (click.method_74245() == 0) listeningBind = bind;
                    else if (click.method_74245() == 1) {
                        bind.setValue(-1);
                        listeningBind = null;
                    }
                } else if (setting.getValue() instanceof Color && click.method_74245() == 0) {
                    // Opening a picker resets colorDrag so a drag on a previous picker does not
                    // carry over.
                    activeColor = colorSetting(setting);
                    colorDrag = null;
                } else if (setting.getValue() instanceof Boolean b && click.method_74245() == 0) {
                    set(setting, !b);
                } else if (setting instanceof ModeSetting mode) {
                    if (click.method_74245() == 0) mode.cycleNext();
                    else if (click.method_74245() == 1) mode.cyclePrevious();
                } else if (setting.getValue() instanceof Number && click.method_74245() == 0) {
                    // Starts the drag and also jumps the value to the clicked spot, so a plain
                    // click sets the slider.
                    dragging = setting;
                    updateNumber(setting, click.comp_4798(), x);
                } else if (setting.getValue() instanceof String && click.method_74245() == 0) {
                    editingText = stringSetting(setting);
                }
                // Any click on a row is consumed, even with a button that row ignores.
                return true;
            }
            sy += ROW;
        }
        return super.method_25402(click, doubled);
    }

    /**
     * Color dragging is checked before slider dragging; the picker origin is recomputed from the
     * current screen size with the same formulas as render.
     */
    @Override
    public boolean method_25403(class_11909 click, double dx, double dy) {
        if (colorDrag != null && activeColor != null) {
            updateColor(click.comp_4798(), click.comp_4799(), pickerX((field_22789 - W) / 2), pickerY(24));
            return true;
        }
        if (dragging != null) {
            updateNumber(dragging, click.comp_4798(), (field_22789 - W) / 2);
            return true;
        }
        return super.method_25403(click, dx, dy);
    }

    /**
     * Any button release ends both slider and color drags.
     */
    @Override
    public boolean method_25406(class_11909 click) {
        dragging = null;
        colorDrag = null;
        return super.method_25406(click);
    }

    /**
     * Typed characters go only to the string being edited; otherwise the event passes to the
     * superclass.
     */
    @Override
    public boolean method_25400(class_11905 input) {
        if (editingText == null) return super.method_25400(input);
        String typed = input.method_74226();
        // Length is checked before appending, and empty or null input is ignored; the event is
        // consumed even when nothing is added.
        if (typed != null && !typed.isEmpty() && editingText.getValue().length() < 260) editingText.setValue(editingText.getValue() + typed);
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Right shift saves and closes every screen
        if (input.method_74228() == GLFW.GLFW_KEY_RIGHT_SHIFT) {
            ConfigManager.save();
            field_22787.method_1507(null);
            return true;
        }
        // These two checks come before bind capture, so right shift and this key can never become
        // a bind; both save the config before leaving.
        if (input.method_74231()) {
            ConfigManager.save();
            field_22787.method_1507(parent);
            return true;
        }
        if (listeningBind != null) {
            // Backspace clears the bind
            listeningBind.setValue(input.method_74228() == GLFW.GLFW_KEY_BACKSPACE ? -1 : input.method_74228());
            listeningBind = null;
            return true;
        }
        if (editingText != null) {
            if (input.comp_4795() == GLFW.GLFW_KEY_BACKSPACE && !editingText.getValue().isEmpty()) {
                String value = editingText.getValue();
                // Removes the last code point, so a character stored as a surrogate pair is
                // removed whole.
                editingText.setValue(value.substring(0, value.offsetByCodePoints(value.length(), -1)));
                return true;
            }
            // Enter only ends editing, since each keystroke already wrote the value.
            if (input.comp_4795() == GLFW.GLFW_KEY_ENTER) {
                editingText = null;
                return true;
            }
        }
        return super.method_25404(input);
    }

    /**
     * One notch moves ROW pixels; a positive vertical amount scrolls up, so vy 1 moves the scroll
     * offset from 60 to 30.
     */
    @Override
    public boolean method_25401(double mx, double my, double hx, double vy) {
        List<Setting<?>> settings = visibleSettings();
        int max = maxScroll(settings.size(), panelHeight(settings.size()));
        scroll = clamp(scroll - (int) Math.round(vy * ROW), 0, max);
        return true;
    }

    /**
     * Returns to the parent screen; unlike the key handlers, this path does not call
     * ConfigManager.save.
     */
    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Raw types let a value be written into a wildcard setting; callers pass a value of the
     * setting's own type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void set(Setting setting, Object value) {
        setting.setValue(value);
    }

    @SuppressWarnings("unchecked")
    private static Setting<Color> colorSetting(Setting<?> setting) {
        return (Setting<Color>) setting;
    }

    @SuppressWarnings("unchecked")
    private static Setting<String> stringSetting(Setting<?> setting) {
        return (Setting<String>) setting;
    }

    /**
     * Filtered again on every call, so visibility changes apply on the next frame or click.
     */
    private List<Setting<?>> visibleSettings() {
        return module.getSettings().stream().filter(Setting::isVisible).toList();
    }

    /**
     * Header of 52 pixels plus one ROW per setting, at least one row so the empty message fits,
     * capped at the screen height minus 48. With 5 settings and a 240-high screen, min(192, 202)
     * gives 192.
     */
    private int panelHeight(int settingCount) {
        return Math.min(field_22790 - 48, 52 + Math.max(1, settingCount) * ROW);
    }

    /**
     * Content height beyond the panel; in the example above, 202 - 192 gives 10 pixels of scroll.
     */
    private static int maxScroll(int settingCount, int panelHeight) {
        return Math.max(0, 52 + settingCount * ROW - panelHeight);
    }

    /**
     * True only when the row's top is at or below the header line and its 26-pixel body ends at or
     * above the bottom margin.
     */
    private static boolean rowShown(int rowY, int panelY, int panelHeight) {
        return rowY >= panelY + 42 && rowY + ROW - 4 <= panelY + panelHeight - 8;
    }

    /**
     * The 160-wide picker ends 10 pixels inside the panel's right edge.
     */
    private int pickerX(int panelX) {
        return panelX + W - 170;
    }

    /**
     * Moves the picker up when needed so its 120-pixel height plus a 12-pixel margin stays on
     * screen.
     */
    private int pickerY(int panelY) {
        return Math.min(field_22790 - 132, panelY + 44);
    }

    /**
     * Paints the saturation and brightness square as 2 by 2 cells: x gives saturation xx / 118 and
     * y gives brightness 1 - yy / 78. A 12-wide hue bar runs beside it, and white markers show the
     * current saturation, brightness and hue.
     */
    private void drawColorPicker(class_332 context, int panelX, int panelY, int mouseX, int mouseY) {
        int px = pickerX(panelX);
        int py = pickerY(panelY);
        rounded(context, px, py, 160, 120, 9, 0xFF171920);
        ClientFont.draw(context, this.field_22793, "Color picker", px + 10, py + 10, TEXT, false);
        // HSV is derived again from the stored RGB on every frame.
        float[] hsv = Color.RGBtoHSB(activeColor.getValue().getRed(), activeColor.getValue().getGreen(), activeColor.getValue().getBlue(), null);
        for (int yy = 0; yy < 80; yy += 2) for (int xx = 0; xx < 120; xx += 2) {
            context.method_25294(px + 10 + xx, py + 28 + yy, px + 12 + xx, py + 30 + yy, 0xFF000000 | Color.HSBtoRGB(hsv[0], xx / 118f, 1f - yy / 78f));
        }
        for (int yy = 0; yy < 80; yy += 2) context.method_25294(px + 138, py + 28 + yy, px + 150, py + 30 + yy, 0xFF000000 | Color.HSBtoRGB(yy / 78f, 1f, 1f));
        int sx = px + 10 + Math.round(hsv[1] * 118f);
        int sy = py + 28 + Math.round((1f - hsv[2]) * 78f);
        int hy = py + 28 + Math.round(hsv[0] * 78f);
        context.method_25294(sx - 1, sy - 1, sx + 2, sy + 2, 0xFFFFFFFF);
        context.method_25294(px + 136, hy - 1, px + 152, hy + 2, 0xFFFFFFFF);
    }

    /**
     * A square drag sets saturation from x over 120 pixels and brightness from y over 80 pixels; a
     * hue drag sets hue from y over 80. A click at px + 70 in the square gives saturation 60 / 120
     * = 0.5.
     */
    private void updateColor(double mx, double my, int px, int py) {
        Color old = activeColor.getValue();
        float[] hsv = Color.RGBtoHSB(old.getRed(), old.getGreen(), old.getBlue(), null);
        if (colorDrag == ColorDrag.SATURATION) {
            hsv[1] = (float) Math.max(0.0d, Math.min(1.0d, (mx - (px + 10)) / 120.0d));
            hsv[2] = 1f - (float) Math.max(0.0d, Math.min(1.0d, (my - (py + 28)) / 80.0d));
        } else {
            hsv[0] = (float) Math.max(0.0d, Math.min(1.0d, (my - (py + 28)) / 80.0d));
        }
        activeColor.setValue(new Color(Color.HSBtoRGB(hsv[0], hsv[1], hsv[2])));
    }

    /**
     * The slider starts at panelX + 181, the same spot as x + W - 105 in drawing, and is 82 pixels
     * wide. The value is converted back to the old value's boxed type, and any type other than
     * Integer, Float or Long is stored as a Double. With min 0 and max 10, a mouse 41 pixels in
     * gives p 0.5, v 5.0 and Integer 5.
     */
    private static void updateNumber(Setting setting, double mouseX, int panelX) {
        Number old = (Number) setting.getValue();
        Number min = (Number) setting.getMin();
        Number max = (Number) setting.getMax();
        double p = Math.max(0.0d, Math.min(1.0d, (mouseX - (panelX + 181)) / 82.0d));
        double v = min.doubleValue() + (max.doubleValue() - min.doubleValue()) * p;
        Object converted = old instanceof Integer ? (Object) (int) Math.round(v)
                : old instanceof Float ? (Object) (float) v
                : old instanceof Long ? (Object) Math.round(v)
                : (Object) v;
        setting.setValue(converted);
    }

    /**
     * Floats and doubles show two decimals in the default locale, so 0.5 becomes 0.50; other
     * numbers use toString.
     */
    private static String format(Number n) {
        return n instanceof Float || n instanceof Double ? String.format("%.2f", n.doubleValue()) : n.toString();
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    private static int accent() {
        return ClientAppearance.accent();
    }

    /**
     * Computes 3v² - 2v³, which maps 0 to 0 and 1 to 1 with flat ends; 0.25 maps to 0.15625.
     */
    private static float smoothStep(float value) {
        return value * value * (3.0f - 2.0f * value);
    }

    /**
     * Blends each 8-bit channel, alpha included, linearly with progress clamped to 0..1; at 0.5, a
     * channel going from 0x3D to 0xFF ends at 0x9E.
     */
    private static int mixColor(int from, int to, float progress) {
        progress = Math.max(0.0f, Math.min(1.0f, progress));
        int a = Math.round(((from >>> 24) & 0xFF) + (((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * progress);
        int r = Math.round(((from >>> 16) & 0xFF) + (((to >>> 16) & 0xFF) - ((from >>> 16) & 0xFF)) * progress);
        int g = Math.round(((from >>> 8) & 0xFF) + (((to >>> 8) & 0xFF) - ((from >>> 8) & 0xFF)) * progress);
        int b = Math.round((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * progress);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * All edges are inclusive, so a box of width bw accepts bw + 1 pixel columns.
     */
    private static boolean inside(double x, double y, int bx, int by, int bw, int bh) {
        return x >= bx && x <= bx + bw && y >= by && y <= by + bh;
    }

    /**
     * Delegates to SdfRoundedRect.draw, which may pick the glass pipeline.
     */
    private static void rounded(class_332 context, int x, int y, int w, int h, int r, int color) {
        SdfRoundedRect.draw(context, x, y, w, h, r, color);
    }

    /**
     * Which part of the picker a drag is updating.
     */
    private enum ColorDrag { SATURATION, HUE }
}
