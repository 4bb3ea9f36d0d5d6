/*
 * Module with only a Self toggle, defaulting to false, and no tick or render logic in this class.
 */
package dev.telmevex.client.misc;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

public final class NameTags extends Module {
    public final Setting<Boolean> self = new Setting<>("Self", false);

    public NameTags() {
        super("NameTags", Category.MISC);
        addSetting(self);
    }
}
