// Stand-in for Minecraft's World (net.minecraft.world.World): dimension key, random, and the block/entity queries
// that code holding a plain World uses (answered by class_638).
package net.minecraft;

import java.util.List;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_2960.method_60655("minecraft", "overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_2960.method_60655("minecraft", "the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_2960.method_60655("minecraft", "the_end"));

    public final class_5819 field_9229 = class_5819.method_43047();
    private final class_5321<class_1937> registryKey;

    protected class_1937(class_5321<class_1937> registryKey) { this.registryKey = registryKey; }

    public class_5321<class_1937> method_27983() { return registryKey; }

    public abstract class_2680 method_8320(class_2338 pos);
    public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }
    public abstract List<class_1297> method_8335(class_1297 except, class_238 box);
    public abstract class_1297 method_8469(int id);
}
