package dev.telmevex.client.combat;

import com.telmevex.module.Category;
import com.telmevex.setting.Setting;

public final class Hitbox extends com.telmevex.module.Module {
    public static Hitbox INSTANCE;
    public final Setting<Float> size = new Setting<>("Expand", 0.5f, 0.0f, 2.0f);
    public Hitbox() { super("Hitboxes", Category.COMBAT); INSTANCE = this; addSetting(size); }
    public static double expansion() { return INSTANCE != null && INSTANCE.isEnabled() ? INSTANCE.size.getValue() : 0.0; }
}
