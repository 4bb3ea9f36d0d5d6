package dev.telmevex.client.misc;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

public final class SwingSpeed extends Module {
	public final Setting<Float> speed = new Setting<>("Swing Speed", 1f, 0.1f, 3f);

	public SwingSpeed() {
		super("Swing Speed", Category.MISC);
		addSetting(speed);
		setDescription("Controls hand swing speed");
	}

	public int duration(int vanilla) {
		return Math.max(1, Math.round(vanilla / Math.max(0.05f, speed.getValue())));
	}
}
