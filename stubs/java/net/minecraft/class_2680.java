// Stand-in for Minecraft's BlockState (net.minecraft.block.BlockState): one canonical state of a block.
package net.minecraft;

import java.util.Map;

public final class class_2680 extends class_4970.class_4971 {
    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }
}
