/*
 * One-shot module. Enabling sends "delhome N" for the chosen slot (1 to 5). A virtual thread then
 * waits Delay milliseconds and queues work on mc.execute that sends "sethome N", optionally posts
 * a chat message and disables the module. Without method_1562() it disables at once.
 */
package dev.telmevex.client.misc;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public final class HomeSetter extends Module {
    public final Setting<Boolean> feedback = new Setting<>("Chat Feedback", true);
    public final Setting<Integer> slot = new Setting<>("Home Slot", 1, 1, 5);
    public final Setting<Integer> delay = new Setting<>("Delay ms", 750, 100, 5000);

    public HomeSetter() {
        super("Home Setter", Category.MISC);
        addSetting(feedback);
        addSetting(slot);
        addSetting(delay);
    }

    @Override
    public void onEnable() {
        class_310 mc = class_310.method_1551();
        if (mc.method_1562() == null) {
            setEnabled(false);
            return;
        }
        // The slot is captured before the wait, so changing the setting meanwhile cannot make the
        // two commands disagree.
        int selected = slot.getValue();
        mc.method_1562().method_45730("delhome " + selected);
        Thread.startVirtualThread(() -> {
            try {
                // An interrupt only cuts the wait short, and the sethome step still runs.
                Thread.sleep(delay.getValue());
            } catch (InterruptedException ignored) {
            }
            // Game calls and setEnabled are queued back through mc.execute, off the virtual
            // thread. Session state is checked again there, since it may have gone during the
            // wait.
            mc.execute(() -> {
                if (mc.method_1562() != null) {
                    mc.method_1562().method_45730("sethome " + selected);
                }
                if (feedback.getValue() && mc.field_1724 != null) {
                    mc.field_1724.method_7353(class_2561.method_43470("§aHome " + selected + " deleted and set successfully!"), false);
                }
                setEnabled(false);
            });
        });
    }
}
