package dev.telmevex.client.visual;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

public final class Animations extends Module {
    public final Setting<Integer> speed = new Setting<>("Swing Speed", 6, 1, 20);
    public final Setting<Boolean> smooth = new Setting<>("Smooth", true);
    public Animations() {
        super("Animations", Category.VISUAL);
        setDescription("Custom hand and swing timing");
        addSetting(speed);
        addSetting(smooth);
    }
}
