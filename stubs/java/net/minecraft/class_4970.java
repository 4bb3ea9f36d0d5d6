// Stand-in for Minecraft's AbstractBlock (net.minecraft.block.AbstractBlock) and its AbstractBlockState.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

        public class_2248 method_26204() { return owner; }
        public boolean method_27852(class_2248 block) { return owner == block; }
        public boolean method_26215() { return owner.air; }
        public int method_26213() { return owner.luminance.applyAsInt((class_2680) this); }
        /**
         * Membership is read from the tag's own member set, not from the block's registry entry as
         * in Minecraft.
         */
        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(owner); }

        @Override protected class_2680 withEntries(Map<class_2769<?>, Comparable<?>> entries) { return owner.state(entries); }
    }
}
