package dev.telmevex.client.combat;

import com.telmevex.mixin.MinecraftClientAccessor;
import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

/**
 * Auto Clicker — repeats the left/right click at the configured tick delay
 * while the matching key is held.
 */
public final class AutoClicker extends Module {
    private final Setting<Boolean> inScreens = new Setting<>("In Screens", true);
    private final Setting<Boolean> leftClick = new Setting<>("Left Click", true);
    private final Setting<Integer> leftDelay = new Setting<>("Left Delay", 2, 0, 60);
    private final Setting<Boolean> rightClick = new Setting<>("Right Click", false);
    private final Setting<Integer> rightDelay = new Setting<>("Right Delay", 2, 0, 60);

    private int leftTimer, rightTimer;

    public AutoClicker() {
        super("Auto Clicker", Category.COMBAT);
        leftDelay.visibleWhen(leftClick::getValue);
        rightDelay.visibleWhen(rightClick::getValue);
        addSetting(inScreens);
        addSetting(leftClick);
        addSetting(leftDelay);
        addSetting(rightClick);
        addSetting(rightDelay);
    }

    @Override public void onEnable() { leftTimer = 0; rightTimer = 0; }

    @Override public void onTick() {
        if (mc.field_1724 == null) return;
        if (!inScreens.getValue() && mc.field_1755 != null) return;

        if (leftTimer++ >= leftDelay.getValue()) {
            leftTimer = 0;
            if (leftClick.getValue() && mc.field_1690.field_1886.method_1434()) {
                ((MinecraftClientAccessor) mc).telmevex$doAttack();
            }
        }
        if (rightTimer++ >= rightDelay.getValue()) {
            rightTimer = 0;
            if (rightClick.getValue() && mc.field_1690.field_1904.method_1434()) {
                ((MinecraftClientAccessor) mc).telmevex$doItemUse();
            }
        }
    }
}
