package dev.telmevex.client.combat;

import com.telmevex.module.Category;
import com.telmevex.setting.Setting;
import com.telmevex.utils.KeyUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4969;

import org.lwjgl.glfw.GLFW;

public final class AnchorMacro extends com.telmevex.module.Module {
    private final Setting<Integer> delay = new Setting<>("Delay", 2, 0, 20);
    private final Setting<Integer> explodeSlot = new Setting<>("Explode Slot", 1, 1, 9);
    private int cooldown;

    public AnchorMacro() {
        super("Anchor Macro", Category.COMBAT);
        setDescription("Charges and detonates the aimed respawn anchor while right click is held.");
        addSetting(delay); addSetting(explodeSlot);
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;
        if (cooldown > 0) cooldown--;
        if (cooldown > 0 || mc.field_1755 != null || !KeyUtils.isKeyPressed(GLFW.GLFW_MOUSE_BUTTON_RIGHT) || !(mc.field_1765 instanceof class_3965 hit)) return;
        class_2680 state = mc.field_1687.method_8320(hit.method_17777());
        int glowstone = CombatUtil.findHotbar(class_1802.field_8801);
        if (!state.method_27852(class_2246.field_23152) || glowstone < 0) return;
        // An empty anchor gets charged, a charged one gets used with the explode slot
        CombatUtil.select(state.method_11654(class_4969.field_23153) == 0 ? glowstone : explodeSlot.getValue() - 1);
        mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, hit); mc.field_1724.method_6104(class_1268.field_5808);
        cooldown = delay.getValue();
    }
}
