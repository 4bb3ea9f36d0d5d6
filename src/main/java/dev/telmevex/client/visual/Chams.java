package dev.telmevex.client.visual;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Entity “chams” — outline so entities show through walls.
 */
public final class Chams extends Module {
    public final Setting<Boolean> players = new Setting<>("Players", true);
    public final Setting<Boolean> mobs = new Setting<>("Mobs", false);
    public Chams() {
        super("Chams", Category.VISUAL);
        setDescription("Through-wall entity outlines");
        addSetting(players);
        addSetting(mobs);
    }
    /** Whether this entity should be outlined. */
    public boolean applies(class_1297 e) {
        if (e instanceof class_1657) return players.getValue();
        if (e instanceof class_1309) return mobs.getValue();
        return false;
    }
}
