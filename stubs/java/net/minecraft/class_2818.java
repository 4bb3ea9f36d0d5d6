// Stand-in for Minecraft's WorldChunk (net.minecraft.world.chunk.WorldChunk): the sections of one chunk column (bottom
// section first) and its block entities by position.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2818 {
    private final class_638 world;
    private final class_1923 pos;
    private final class_2826[] sections;
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();

    public class_2818(class_638 world, class_1923 pos) {
        this.world = world;
        this.pos = pos;
        sections = new class_2826[(world.method_31600() - world.method_31607() + 1) >> 4];
        for (int i = 0; i < sections.length; i++) sections[i] = new class_2826();
    }

    public class_1923 method_12004() { return pos; }
    public class_2826[] method_12006() { return sections; }
    public Map<class_2338, class_2586> method_12214() { return blockEntities; }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public int method_31607() { return world.method_31607(); }
    public int method_32891() { return world.method_32891(); }

    public class_2680 method_8320(class_2338 p) {
        int i = (p.method_10264() >> 4) - method_32891();
        return i < 0 || i >= sections.length ? class_2246.field_10124.method_9564() : sections[i].method_12254(p.method_10263(), p.method_10264(), p.method_10260());
    }

    /** setBlockState: writes the state and keeps the block entity in step (new one for a block-entity block). */
    class_2680 setBlockState(class_2338 p, class_2680 state) {
        int i = (p.method_10264() >> 4) - method_32891();
        if (i < 0 || i >= sections.length) return null;
        class_2338 key = p.method_10062();
        // Returns the old state even when it equals the new one, where Minecraft's WorldChunk
        // returns null for an unchanged state.
        class_2680 old = sections[i].method_12256(p.method_10263(), p.method_10264(), p.method_10260(), state);
        class_2586 be = blockEntities.get(key);
        if (be != null && old.method_26204() == state.method_26204()) be.method_31664(state);
        else {
            blockEntities.remove(key);
            class_2586 created = state.method_26204().method_10123(key, state);
            if (created != null) blockEntities.put(key, created);
        }
        return old;
    }
}
