package dev.telmevex.client.hud;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import dev.telmevex.client.TelmeVexClient;
import dev.telmevex.client.gui.ClientAppearance;
import dev.telmevex.client.gui.ClientFont;
import dev.telmevex.client.gui.SdfRoundedRect;
import dev.telmevex.client.module.ModuleRunner;

import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_2596;
import net.minecraft.class_2761;
import net.minecraft.class_332;

public final class TelmeVexHud extends Module {
    private static final int PAD = 3;
    private static final int LINE = 10;
    private static volatile long lastTimePacket;
    private static volatile double tps = 20.0;
    public static final TelmeVexHud HUD = new TelmeVexHud();

    public enum Element {
        WATERMARK("Watermark", 4), MODULES("Module List", 72), COORDINATES("Coordinates", 21), FPS("FPS", 38), TPS("TPS", 55);

        private final String label;
        private final int defaultY;

        Element(String label, int defaultY) {
            this.label = label;
            this.defaultY = defaultY;
        }
    }

    private final Map<Element, Setting<Boolean>> shown = new EnumMap<>(Element.class);
    private final Map<Element, Setting<Integer>> xs = new EnumMap<>(Element.class);
    private final Map<Element, Setting<Integer>> ys = new EnumMap<>(Element.class);

    private TelmeVexHud() {
        super("HUD", Category.CLIENT);
        setDescription("Watermark, module list, coordinates, FPS and TPS; Edit Layout drags them");
        for (Element e : Element.values()) {
            shown.put(e, new Setting<>(e.label, true));
            addSetting(shown.get(e));
        }
        for (Element e : Element.values()) {
            xs.put(e, new Setting<>(e.label + " X", 4).visibleWhen(() -> false));
            ys.put(e, new Setting<>(e.label + " Y", e.defaultY).visibleWhen(() -> false));
            addSetting(xs.get(e));
            addSetting(ys.get(e));
        }
        setEnabled(true);
    }

    public boolean visible(Element element) {
        return isEnabled() && shown.get(element).getValue();
    }

    public int[] bounds(Element element) {
        List<String> lines = lines(element);
        int width = lines.stream().mapToInt(s -> ClientFont.width(mc.field_1772, s)).max().orElse(0);
        return new int[]{xs.get(element).getValue(), ys.get(element).getValue(), width + 2 * PAD, lines.size() * LINE + 2 * PAD - 1};
    }

    public void setPosition(Element element, int x, int y) {
        xs.get(element).setValue(x);
        ys.get(element).setValue(y);
    }

    @Override
    public void onWorldChange() {
        lastTimePacket = 0;
        tps = 20.0;
    }

    private List<String> lines(Element element) {
        return switch (element) {
            case WATERMARK -> List.of(TelmeVexClient.NAME);
            case MODULES -> Module.registeredModules().stream().filter(Module::isEnabled).map(Module::getDisplayName)
                    .sorted(Comparator.comparingInt((String s) -> ClientFont.width(mc.field_1772, s)).reversed()).toList();
            case COORDINATES -> List.of(mc.field_1724 == null ? "XYZ: -" : "XYZ: " + mc.field_1724.method_31477() + ", "
                    + mc.field_1724.method_31478() + ", " + mc.field_1724.method_31479());
            case FPS -> List.of("FPS: " + mc.method_47599());
            case TPS -> List.of(String.format(Locale.ROOT, "TPS: %.1f", tps));
        };
    }

    public static void render(class_332 context) {
        ModuleRunner.run(HUD, "HUD render", () -> {
            for (Element e : Element.values()) {
                if (!HUD.visible(e)) continue;
                int[] b = HUD.bounds(e);
                List<String> lines = HUD.lines(e);
                SdfRoundedRect.draw(context, b[0], b[1], b[2], b[3], 4f, ClientAppearance.panel());
                for (int i = 0; i < lines.size(); i++) {
                    ClientFont.drawWithShadow(context, HUD.mc.field_1772, lines.get(i), b[0] + PAD, b[1] + PAD + i * LINE,
                            e == Element.WATERMARK ? ClientAppearance.accent() : 0xFFF5F5F8);
                }
            }
        });
    }

    // World-time packets come every 20 server ticks, so 20 ticks over the seconds between two is the TPS.
    public static void receive(class_2596<?> packet) {
        if (!(packet instanceof class_2761)) return;
        long now = System.nanoTime();
        if (lastTimePacket != 0) tps = Math.min(20.0, 20.0 / ((now - lastTimePacket) / 1e9));
        lastTimePacket = now;
    }
}
