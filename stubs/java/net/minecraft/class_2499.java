// Stand-in for Minecraft's NbtList (net.minecraft.nbt.NbtList): an ordered list of tags with typed Optional getters.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();

    @Override public byte method_10711() { return 9; }
    @Override public int size() { return values.size(); }
    @Override public class_2520 get(int i) { return values.get(i); }
    @Override public class_2520 set(int i, class_2520 e) { return values.set(i, e); }
    @Override public void add(int i, class_2520 e) { values.add(i, e); }
    @Override public class_2520 remove(int i) { return values.remove(i); }

    private class_2520 at(int i) { return i >= 0 && i < values.size() ? values.get(i) : null; }
    public Optional<class_2487> method_10602(int i) { return at(i) instanceof class_2487 c ? Optional.of(c) : Optional.empty(); }
    public Optional<Integer> method_10600(int i) { return at(i) instanceof class_2514 n ? Optional.of(n.value().intValue()) : Optional.empty(); }
}
