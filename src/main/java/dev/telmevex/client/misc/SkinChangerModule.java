package dev.telmevex.client.misc;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import net.minecraft.class_310;
import net.minecraft.class_640;
import net.minecraft.class_8685;

public final class SkinChangerModule extends Module {
    public final Setting<String> player = new Setting<>("Player", "");

    public SkinChangerModule() {
        super("Skin Changer", Category.MISC);
        addSetting(player);
        setDescription("Shows another tab-list player's skin on you");
    }

    public class_8685 replace(class_8685 skin) {
        class_310 mc = class_310.method_1551();
        String name = player.getValue();
        // Your own name would ask SkinChangerMixin again for the same entry
        if (!isEnabled() || name == null || name.isBlank() || mc.method_1562() == null
                || (mc.method_1548() != null && name.equalsIgnoreCase(mc.method_1548().method_1676()))) {
            return skin;
        }
        class_640 entry = mc.method_1562().method_2874(name);
        return entry == null ? skin : entry.method_52810();
    }
}
