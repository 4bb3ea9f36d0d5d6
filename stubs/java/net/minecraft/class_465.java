// Stand-in for Minecraft's HandledScreen (net.minecraft.client.gui.screen.ingame.HandledScreen): a 176x166 container
// screen that draws its handler's slot stacks, tracks the slot under the mouse (focusedSlot) and sends slot clicks
// (PICKUP) through the interaction manager.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected class_1735 field_2787;
    protected int field_2776;
    protected int field_2800;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    public T method_17577() {
        return field_2797;
    }

    @Override
    protected void method_25426() {
        // The screen size is fixed at 176x166 here, while Minecraft centres on the backgroundWidth
        // and backgroundHeight fields, which subclasses can change.
        field_2776 = (field_22789 - 176) / 2;
        field_2800 = (field_22790 - 166) / 2;
    }

    private class_1735 slotAt(double mouseX, double mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            int x = field_2776 + slot.field_7873, y = field_2800 + slot.field_7872;
            if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17)
                return slot;
        }
        return null;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(field_2776, field_2800, field_2776 + 176, field_2800 + 166, 0xFFC6C6C6);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51439(field_22793, field_22785, field_2776 + 8, field_2800 + 6, 0xFF404040, false);
        for (class_1735 slot : field_2797.field_7761)
            context.method_51427(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
        field_2787 = slotAt(mouseX, mouseY);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (super.method_25402(click, doubled))
            return true;
        class_1735 slot = slotAt(click.comp_4798(), click.comp_4799());
        if (slot == null || field_22787.field_1761 == null || field_22787.field_1724 == null)
            return false;
        // Every click on a slot sends PICKUP with the click's button, unlike Minecraft, which also
        // sends QUICK_MOVE for shift-clicks, THROW outside the screen and drag actions.
        field_22787.field_1761.method_2906(field_2797.field_7763, slot.field_7874, click.method_74245(), class_1713.field_7790, field_22787.field_1724);
        return true;
    }
}
