// Stand-in for Minecraft's ClientChunkManager (net.minecraft.client.world.ClientChunkManager): the world's loaded chunks.
package net.minecraft;

public class class_631 {
    private final class_638 world;

    public class_631(class_638 world) { this.world = world; }

    /** getWorldChunk(x, z, create): the loaded chunk, else null (or an empty, unloaded chunk when create is true). */
    public class_2818 method_12126(int x, int z, boolean create) {
        class_2818 chunk = world.chunks.get(class_1923.method_8331(x, z));
        return chunk != null || !create ? chunk : new class_2818(world, new class_1923(x, z));
    }
}
