package dev.telmevex.client.combat;

import com.telmevex.mixin.MinecraftClientAccessor;
import com.telmevex.module.Category;
import com.telmevex.setting.Setting;
import com.telmevex.utils.KeyUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3965;

import org.lwjgl.glfw.GLFW;

public final class DoubleAnchor extends com.telmevex.module.Module {
    private final Setting<Integer> delay = new Setting<>("Delay", 2, 0, 20);
    private final Setting<Integer> explodeSlot = new Setting<>("Explode Slot", 1, 1, 9);
    private int progress, cooldown;
    private class_2338 anchor;

    public DoubleAnchor() {
        super("Double Anchor", Category.COMBAT);
        setDescription("Places, charges and detonates two respawn anchors on the aimed face in a row.");
        addSetting(delay); addSetting(explodeSlot);
    }

    @Override public void onEnable() { progress = 0; cooldown = 0; anchor = null; }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null) return;
        // Hold the item-use cooldown up so the game's own use repeat doesn't use the slot selected here
        ((MinecraftClientAccessor) mc).zenya$setItemUseCooldown(4);
        if (cooldown > 0) cooldown--;
        if (cooldown > 0 || !KeyUtils.isKeyPressed(GLFW.GLFW_MOUSE_BUTTON_RIGHT) || !(mc.field_1765 instanceof class_3965 hit) || mc.field_1687.method_8320(hit.method_17777()).method_26215()) return;
        // Stages per round: place anchor, charge it with glowstone, use the explode slot on it
        int step = progress % 3;
        int slot = step == 0 ? CombatUtil.findHotbar(class_1802.field_23141) : step == 1 ? CombatUtil.findHotbar(class_1802.field_8801) : explodeSlot.getValue() - 1;
        if (slot < 0) return;
        if (step == 0) anchor = hit.method_17777().method_10093(hit.method_17780());
        CombatUtil.select(slot);
        mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, step == 0 ? hit : new class_3965(class_243.method_24953(anchor).method_1031(0, 0.5, 0), class_2350.field_11036, anchor, false));
        mc.field_1724.method_6104(class_1268.field_5808);
        cooldown = delay.getValue();
        if (++progress == 6) setEnabled(false);
    }
}
