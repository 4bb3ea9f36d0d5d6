// Stand-in for Minecraft's KeyboardInput (net.minecraft.client.input.KeyboardInput): reads the movement key
// bindings each tick.
package net.minecraft;

public class class_743 extends class_744 {
    private final class_315 field_3902;

    public class_743(class_315 settings) {
        this.field_3902 = settings;
    }

    private static float method_40218(boolean positive, boolean negative) {
        return positive == negative ? 0.0F : positive ? 1.0F : -1.0F;
    }

    @Override
    public void method_3129() {
        class_315 o = field_3902;
        field_54155 = new class_10185(o.field_1894.method_1434(), o.field_1881.method_1434(), o.field_1913.method_1434(),
                o.field_1849.method_1434(), o.field_1903.method_1434(), o.field_1832.method_1434(), o.field_1867.method_1434());
        float forward = method_40218(field_54155.comp_3159(), field_54155.comp_3160());
        float sideways = method_40218(field_54155.comp_3161(), field_54155.comp_3162());
        field_55868 = new class_241(sideways, forward).method_35581();
    }
}
