package dev.telmevex.client.misc;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1716;
import net.minecraft.class_1799;
import net.minecraft.class_310;

public final class GambleRiggerModule extends Module {
    public enum Phase { IDLE, EXTRACTING, READY, RESTORING }

    public final Setting<Integer> delay = new Setting<>("Delay", 2, 1, 20);

    private record Click(int slot, class_1713 action) {
    }

    private final ArrayDeque<Click> queue = new ArrayDeque<>();
    private final Map<Integer, Integer> taken = new LinkedHashMap<>();
    private Phase phase = Phase.IDLE;
    private class_1703 open;
    private int keepSlot = -1;
    private int wait;

    public GambleRiggerModule() {
        super("Gamble Rigger", Category.MISC);
        addSetting(delay);
        setDescription("Empties a 3x3 container but one slot, then puts it back");
    }

    public int keepSlot() { return keepSlot; }
    public Phase phase() { return phase; }
    public int queued() { return queue.size(); }
    public boolean canRestore() { return phase == Phase.READY; }

    public void requestKeep(int slot) {
        class_310 mc = class_310.method_1551();
        if (phase != Phase.IDLE || slot < 0 || slot > 8 || mc.field_1724 == null
                || !(mc.field_1724.field_7512 instanceof class_1716 handler)) {
            return;
        }
        open = handler;
        keepSlot = slot;
        int free = 9;
        for (int i = 0; i < 9; i++) {
            class_1799 stack = handler.method_7611(i).method_7677();
            while (free < 45 && !handler.method_7611(free).method_7677().method_7960()) {
                free++;
            }
            if (i != slot && !stack.method_7960() && free < 45) {
                // Each stack goes to an empty player slot of its own, so it merges with nothing and comes back whole
                taken.put(i, free);
                queue.add(new Click(i, class_1713.field_7790));
                queue.add(new Click(free++, class_1713.field_7790));
            }
        }
        phase = Phase.EXTRACTING;
    }

    public void requestRestore() {
        if (!canRestore()) {
            return;
        }
        for (Map.Entry<Integer, Integer> entry : taken.entrySet()) {
            queue.add(new Click(entry.getValue(), class_1713.field_7790));
            queue.add(new Click(entry.getKey(), class_1713.field_7790));
        }
        taken.clear();
        phase = Phase.RESTORING;
    }

    public void reset() {
        queue.clear();
        taken.clear();
        keepSlot = -1;
        open = null;
        wait = 0;
        phase = Phase.IDLE;
    }

    @Override
    public void onTick() {
        class_310 mc = class_310.method_1551();
        if (open != null && (mc.field_1724 == null || mc.field_1724.field_7512 != open)) {
            reset();
            return;
        }
        if (!queue.isEmpty()) {
            if (wait > 0) {
                wait--;
                return;
            }
            Click click = queue.poll();
            mc.field_1761.method_2906(open.field_7763, click.slot(), 0, click.action(), mc.field_1724);
            wait = delay.getValue() - 1;
        }
        if (queue.isEmpty() && phase == Phase.EXTRACTING) {
            phase = Phase.READY;
        } else if (queue.isEmpty() && phase == Phase.RESTORING) {
            reset();
        }
    }

    @Override
    public void onDisable() {
        reset();
    }

    @Override
    public void onWorldChange() {
        reset();
    }
}
