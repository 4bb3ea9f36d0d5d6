package dev.telmevex.client.combat;

import com.telmevex.module.Category;
import com.telmevex.setting.ModeSetting;
import com.telmevex.setting.Setting;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1511;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class AutoHitCrystal extends com.telmevex.module.Module {
    public final Setting<Integer> delay = new Setting<>("Delay", 30, 0, 200);
    public final ModeSetting mode = new ModeSetting("Crystal", "Single Tap", "None", "Single Tap", "Double Tap");
    public final Setting<Boolean> silent = new Setting<>("Silent", false);
    public final Setting<Boolean> perfectTiming = new Setting<>("Perfect Timing", false);
    public final Setting<Boolean> pauseOnKill = new Setting<>("Pause On Kill", false);
    private long lastAction;
    private int progress;

    public AutoHitCrystal() {
        super("AutoHitCrystal", Category.COMBAT);
        setDescription("Builds an obsidian crystal and attacks it with optional double-tap timing.");
        addSetting(delay); addSetting(mode); addSetting(silent); addSetting(perfectTiming); addSetting(pauseOnKill);
    }

    @Override public void onEnable() { progress = 0; lastAction = 0; }
    @Override public void onDisable() { progress = 0; }

    @Override
    public void onTick() {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1761 == null || mc.field_1755 != null) return;
        if (pauseOnKill.getValue() && hasDeadPlayer()) return;
        if (System.currentTimeMillis() - lastAction < delay.getValue()) return;
        class_1657 closest = closestPlayer();
        if (closest != null && mc.field_1724.method_5739(closest) > 10) closest = null;

        // Stages: select block, place it, select crystal, place crystal, attack (repeated once for double tap)
        switch (progress) {
            case 0: if (select(class_1802.field_8281)) advance(); break;
            case 1: if (mc.field_1765 instanceof class_3965 hit && !mc.field_1687.method_8320(hit.method_17777()).method_26215() && mc.field_1687.method_8335(null, new class_238(hit.method_17777().method_10093(hit.method_17780()))).isEmpty()) {
                if (!mc.field_1687.method_8320(hit.method_17777()).method_27852(class_2246.field_10540)) { mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, hit); mc.field_1724.method_6104(class_1268.field_5808); }
                advance();
            } break;
            case 2: if (select(class_1802.field_8301)) advance(); break;
            case 3: case 5:
                class_2338 pos = findAimedObsidian();
                if (pos != null && mc.field_1687.method_8335(null, new class_238(pos.method_10084())).isEmpty()) {
                    class_3965 hit = new class_3965(class_243.method_24953(pos).method_1031(0, 0.5, 0), class_2350.field_11036, pos, false);
                    mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, hit); mc.field_1724.method_6104(class_1268.field_5808); advance();
                } break;
            case 4: case 6:
                if (mode.is("None")) { setEnabled(false); return; }
                if (perfectTiming.getValue() && closest != null && closest.field_6235 != 0) return;
                class_1511 crystal = findCrystal();
                if (crystal == null) return;
                if (silent.getValue()) mc.field_1724.method_36457(pitchTo(crystal));
                mc.field_1761.method_2918(mc.field_1724, crystal); mc.field_1724.method_6104(class_1268.field_5808);
                if (progress == 4 && mode.is("Double Tap")) advance(); else setEnabled(false);
                break;
        }
    }

    private void advance() { progress++; lastAction = System.currentTimeMillis(); }
    private boolean select(class_1792 item) { int s = findHotbar(item); if (s < 0) return false; mc.field_1724.method_31548().method_61496(s); return true; }
    private int findHotbar(class_1792 item) { for (int i=0;i<9;i++) if (mc.field_1724.method_31548().method_5438(i).method_31574(item)) return i; return -1; }
    private class_2338 findAimedObsidian() { return mc.field_1765 instanceof class_3965 hit && mc.field_1687.method_8320(hit.method_17777()).method_27852(class_2246.field_10540) ? hit.method_17777() : null; }
    private class_1511 findCrystal() { if (mc.field_1765 instanceof class_3966 hit && hit.method_17782() instanceof class_1511 c) return c; class_2338 b = findAimedObsidian(); if (b == null) return null; class_243 center = b.method_10084().method_46558(); for (class_1297 e : mc.field_1687.method_18112()) if (e instanceof class_1511 c && new class_243(c.method_23317(), c.method_23318(), c.method_23321()).method_1022(center) < 1 && mc.field_1724.method_5739(c) <= 4.5F) return c; return null; }
    private float pitchTo(class_1297 e) { double dy=e.method_23318()+0.45-mc.field_1724.method_23320(), dx=e.method_23317()-mc.field_1724.method_23317(), dz=e.method_23321()-mc.field_1724.method_23321(); return (float)-Math.toDegrees(Math.atan2(dy, Math.sqrt(dx*dx+dz*dz))); }
    private class_1657 closestPlayer() { class_1657 best=null; double d=Double.MAX_VALUE; for (class_1657 p:mc.field_1687.method_18456()) if (p!=mc.field_1724 && p.method_5805()) { double n=mc.field_1724.method_5858(p); if (n<d) { d=n; best=p; } } return best; }
    private boolean hasDeadPlayer() { for (class_1657 p:mc.field_1687.method_18456()) if (p!=mc.field_1724 && !p.method_5805()) return true; return false; }
}
