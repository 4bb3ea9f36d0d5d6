package dev.telmevex.client.visual;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

public final class FullBright extends Module {
    public final Setting<Float> minimum = new Setting<>("Min Bright", 1.0f, 0.0f, 1.0f);
    public FullBright() {
        super("Full Bright", Category.VISUAL);
        setDescription("Raises minimum world brightness");
        addSetting(minimum);
    }
}
