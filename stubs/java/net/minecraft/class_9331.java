// Stand-in for Minecraft's ComponentType (net.minecraft.component.ComponentType): a typed data-component key.
package net.minecraft;

public final class class_9331<T> {
    private final String id;

    class_9331(String id) { this.id = id; }

    @Override public String toString() { return id; }
}
