package dev.telmevex.client.misc;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import dev.telmevex.client.gui.ClientAppearance;
import dev.telmevex.client.gui.ClientFont;

import net.minecraft.class_310;
import net.minecraft.class_332;

public final class RtpMapModule extends Module {
    public final Setting<Integer> radius = new Setting<>("Radius", 8, 2, 32);
    public final Setting<Integer> size = new Setting<>("Size", 96, 48, 256);

    public RtpMapModule() {
        super("RTP Map", Category.MISC);
        addSetting(radius);
        addSetting(size);
        setDescription("Shows loaded chunks around you");
    }

    public void render(class_332 context) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1687 == null) {
            return;
        }
        int r = radius.getValue();
        int cells = r * 2 + 1;
        int px = size.getValue();
        int x = mc.method_22683().method_4486() - px - 6;
        int y = 6;
        int cx = mc.field_1724.method_31476().field_9181;
        int cz = mc.field_1724.method_31476().field_9180;
        context.method_25294(x - 2, y - 2, x + px + 2, y + px + 14, 0xC0101218);
        for (int i = 0; i < cells; i++) {
            for (int j = 0; j < cells; j++) {
                int color = i == r && j == r ? ClientAppearance.accent()
                        : mc.field_1687.method_8393(cx - r + i, cz - r + j) ? 0xFF3E7A52 : 0xFF2A2D36;
                context.method_25294(x + i * px / cells, y + j * px / cells, x + (i + 1) * px / cells, y + (j + 1) * px / cells, color);
            }
        }
        ClientFont.draw(context, mc.field_1772, "X " + mc.field_1724.method_31477() + "  Z " + mc.field_1724.method_31479(), x, y + px + 3, 0xFFF5F5F8, true);
    }
}
