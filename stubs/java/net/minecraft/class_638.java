// Stand-in for Minecraft's ClientWorld (net.minecraft.client.world.ClientWorld): chunks of block states, block entities,
// entities and players, block/sky light levels, the dimension key, added particles, the world time.
// Building a world (stand-in helpers marked *):
//   class_638 world = new class_638(class_1937.field_25179);  // overworld y -64..319; nether/end y 0..255
//   world.setBlockState(pos, class_2246.field_10540.method_9564())*  creates the chunk silently; block-entity blocks
//       (chests, spawner, beehives, furnaces, ...) get their block entity, changing the block drops it
//   world.loadChunk(cx, cz)*  (creating it if needed) fires ClientChunkEvents.CHUNK_LOAD, as chunk data arriving does
//   world.addBlockEntity(be)*  puts/replaces a block entity (e.g. a class_2669 piston entity); method_8321 reads one
//   world.setLight(class_1944.field_9282, pos, level)*  stored light; unset block light = the block's own luminance,
//       unset sky light = 15
//   world.method_53875(entity)  adds an entity or player (build: new class_1642(class_1299.field_6051, world),
//       new class_745(world, new GameProfile(uuid, name)), new class_1511(world, x, y, z)); entity.method_5814(x, y, z)
//   world.tickEntities()*  drops removed entities and ticks the rest (method_5773); living entities fall (gravity)
//       and land on non-air blocks, so give them ground
//   world.particles*  every method_8406 particle, in order
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;

public class class_638 extends class_1937 {
    /** Stand-in: a particle added through method_8406. */
    public record Particle(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {}

    final Map<Long, class_2818> chunks = new HashMap<>();
    private final class_631 chunkManager = new class_631(this);
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<class_1944, Map<Long, Integer>> light = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    private final int bottomY, height;
    private long time, timeOfDay;

    public class_638(class_5321<class_1937> dimension) {
        super(dimension);
        bottomY = dimension == field_25179 ? -64 : 0;
        height = dimension == field_25179 ? 384 : 256;
    }

    public class_631 method_2935() { return chunkManager; }
    public int method_31607() { return bottomY; }
    public int method_31600() { return bottomY + height - 1; }
    public int method_32891() { return bottomY >> 4; }
    public boolean method_8393(int x, int z) { return chunks.containsKey(class_1923.method_8331(x, z)); }
    public class_2818 method_8497(int x, int z) { return chunkManager.method_12126(x, z, true); }

    public class_2818 loadChunk(int x, int z) {
        class_2818 chunk = chunks.computeIfAbsent(class_1923.method_8331(x, z), k -> new class_2818(this, new class_1923(x, z)));
        ClientChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(this, chunk);
        return chunk;
    }

    @Override public class_2680 method_8320(class_2338 pos) {
        class_2818 chunk = chunks.get(class_1923.method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4));
        return chunk == null ? class_2246.field_10124.method_9564() : chunk.method_8320(pos);
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        chunks.computeIfAbsent(class_1923.method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4),
                k -> new class_2818(this, new class_1923(pos))).setBlockState(pos, state);
    }

    public class_2586 method_8321(class_2338 pos) {
        class_2818 chunk = chunks.get(class_1923.method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4));
        return chunk == null ? null : chunk.method_8321(pos);
    }

    public void addBlockEntity(class_2586 be) {
        class_2338 pos = be.method_11016();
        chunks.computeIfAbsent(new class_1923(pos).method_8324(), k -> new class_2818(this, new class_1923(pos))).method_12214().put(pos, be);
    }

    public Set<class_2586> method_72019() {
        Set<class_2586> all = new LinkedHashSet<>();
        for (class_2818 chunk : chunks.values()) all.addAll(chunk.method_12214().values());
        return all;
    }

    public int method_8314(class_1944 type, class_2338 pos) {
        Integer stored = light.getOrDefault(type, Map.of()).get(pos.method_10063());
        return stored != null ? stored : type == class_1944.field_9282 ? method_8320(pos).method_26213() : 15;
    }

    public void setLight(class_1944 type, class_2338 pos, int level) { light.computeIfAbsent(type, t -> new HashMap<>()).put(pos.method_10063(), level); }

    public void method_53875(class_1297 entity) { if (!entities.contains(entity)) entities.add(entity); }

    public Iterable<class_1297> method_18112() { return entities.stream().filter(e -> !e.method_31481()).toList(); }

    public List<class_742> method_18456() {
        List<class_742> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_742 p && !p.method_31481()) players.add(p);
        return players;
    }

    @Override public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 e : entities)
            if (e != except && !e.method_31481() && !e.method_7325() && e.method_5829().method_994(box)) found.add(e);
        return found;
    }

    @Override public class_1297 method_8469(int id) {
        for (class_1297 e : entities) if (e.method_5628() == id && !e.method_31481()) return e;
        return null;
    }

    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(effect, x, y, z, vx, vy, vz));
    }

    public long method_8510() { return time; }
    public long method_8532() { return timeOfDay; }
    /** setTime (as a world time update packet does). */
    public void method_29090(long time, long timeOfDay) { this.time = time; this.timeOfDay = timeOfDay; }

    public void tickEntities() {
        entities.removeIf(class_1297::method_31481);
        for (class_1297 e : List.copyOf(entities)) if (!e.method_31481()) e.method_5773();
    }
}
