package dev.telmevex.client.visual;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

/** Overrides the camera aspect ratio. */
public final class AspectRatio extends Module {
    public final Setting<Float> ratio = new Setting<>("Ratio", 1.78f, 0.5f, 3.0f);
    public AspectRatio() {
        super("Aspect Ratio", Category.VISUAL);
        setDescription("Custom camera aspect ratio");
        addSetting(ratio);
    }
}
