package dev.telmevex.client.donut;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Compact per-chunk evidence store.
 *
 * <p>Evidence records are kept in concurrent collections so writers do not block; the number of records per
 * chunk is capped and reads are bounded by chunk and age.
 */
final class CentralBaseScorer {
    private static final int MAX_POINTS_PER_CHUNK = 160;
    private static final int SUBMIT_COOLDOWN_TICKS = 4;

    private static final ConcurrentHashMap<Long, ConcurrentLinkedDeque<EvidencePoint>> POINTS_BY_CHUNK = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Long, Integer> LAST_SUBMIT_TICK = new ConcurrentHashMap<>();
    private static final ConcurrentLinkedQueue<Long> DIRTY_CHUNKS = new ConcurrentLinkedQueue<>();
    private static final Set<Long> QUEUED_DIRTY_CHUNKS = ConcurrentHashMap.newKeySet();

    enum Family { STORAGE, AUTOMATION, FARM, AMETHYST, SPAWNER, ACTIVITY, MOB, ANOMALY, NATURAL }
    enum EvidenceType {
        STORAGE(30.0, Family.STORAGE), SHULKER(42.0, Family.STORAGE), HOPPER(26.0, Family.AUTOMATION),
        REDSTONE(28.0, Family.AUTOMATION), FARM(34.0, Family.FARM), AMETHYST(58.0, Family.AMETHYST),
        SPAWNER(44.0, Family.SPAWNER), SOUND(20.0, Family.ACTIVITY), PLAYER(30.0, Family.ACTIVITY),
        MOB(22.0, Family.MOB), ANOMALY(24.0, Family.ANOMALY), NATURAL(100.0, Family.NATURAL);
        final double defaultWeight; final Family family;
        EvidenceType(double w, Family f) { defaultWeight = w; family = f; }
    }

    private record EvidencePoint(EvidenceType type, double x, double y, double z, int tick, double weight, String reason) {}

    static void submit(EvidenceType type, double x, double y, double z, int tick, double weight, String reason) {
        // Points with a null type, non-finite coordinates or y outside -64..320 are ignored.
        if (type == null || !Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z)) return;
        if (y < -64.0 || y > 320.0) return;
        // floor is used rather than a cast so negative coordinates land in the right chunk: x = -1
        // gives chunk -1, not 0.
        long chunkKey = net.minecraft.class_1923.method_8331((int) Math.floor(x / 16.0), (int) Math.floor(z / 16.0));
        String normalizedReason = reason == null || reason.isBlank() ? type.name().toLowerCase(java.util.Locale.ROOT) : reason;
        // The key mixes chunk, type and reason. Different combinations can collide, which only
        // causes an extra suppression.
        long cooldownKey = chunkKey ^ ((long) type.ordinal() << 48) ^ ((normalizedReason.hashCode() & 0xFFFFFFFFL) << 16);
        Integer previous = LAST_SUBMIT_TICK.get(cooldownKey);
        // A repeat within 4 ticks is dropped, so ticks 10 and 14 keep only 10. A tick earlier than
        // the stored one is accepted and replaces it.
        if (previous != null && tick >= previous && tick - previous <= SUBMIT_COOLDOWN_TICKS) return;
        LAST_SUBMIT_TICK.put(cooldownKey, tick);
        // The weight is clamped to 1..100. The point is added inside compute, so a snapshot cannot drop the deque in between.
        ConcurrentLinkedDeque<EvidencePoint> queue = POINTS_BY_CHUNK.compute(chunkKey, (k, points) -> {
            ConcurrentLinkedDeque<EvidencePoint> deque = points == null ? new ConcurrentLinkedDeque<>() : points;
            deque.addLast(new EvidencePoint(type, x, y, z, tick, Math.max(1.0, Math.min(100.0, weight)), normalizedReason));
            return deque;
        });
        while (queue.size() > MAX_POINTS_PER_CHUNK) queue.pollFirst();
        // The set ensures a chunk is queued at most once until it is polled.
        if (QUEUED_DIRTY_CHUNKS.add(chunkKey)) DIRTY_CHUNKS.add(chunkKey);
    }

    /**
     * A limit of zero or less returns an empty list.
     */
    static java.util.List<Long> pollDirtyChunks(int limit) {
        java.util.List<Long> out = new java.util.ArrayList<>(Math.max(0, limit));
        for (int i = 0; i < limit; i++) {
            Long key = DIRTY_CHUNKS.poll();
            if (key == null) break;
            QUEUED_DIRTY_CHUNKS.remove(key);
            out.add(key);
        }
        return out;
    }

    static Snapshot snapshot(long chunkKey, int nowTick, int maxAgeTicks) {
        ConcurrentLinkedDeque<EvidencePoint> queue = POINTS_BY_CHUNK.get(chunkKey);
        if (queue == null) return Snapshot.empty(chunkKey);
        // Expired points are trimmed from the head only. Points stamped later than nowTick are
        // never treated as expired.
        for (EvidencePoint head; (head = queue.peekFirst()) != null && nowTick >= head.tick && (nowTick - head.tick) > maxAgeTicks;) queue.pollFirst();
        // The map entry is removed only if it still holds this same deque and nothing was added to it meanwhile.
        if (queue.isEmpty()) { POINTS_BY_CHUNK.computeIfPresent(chunkKey, (k, points) -> points == queue && points.isEmpty() ? null : points); return Snapshot.empty(chunkKey); }
        Builder b = new Builder(chunkKey);
        for (EvidencePoint p : queue) {
            // The age filter is applied again because expired points can sit behind a newer head.
            if (nowTick < p.tick || (nowTick - p.tick) <= maxAgeTicks) b.add(p);
        }
        return b.build();
    }

    static void clear() {
        POINTS_BY_CHUNK.clear();
        LAST_SUBMIT_TICK.clear();
        DIRTY_CHUNKS.clear();
        QUEUED_DIRTY_CHUNKS.clear();
    }

    static final class Snapshot {
        final long chunkKey;
        final int points;
        final double totalWeight;
        final double naturalWeight;
        final double storageWeight;
        final double automationWeight;
        final double redstoneWeight;
        final double farmWeight;
        final double amethystWeight;
        final double spawnerWeight;
        final double soundWeight;
        final double playerWeight;
        final double mobWeight;
        final double anomalyWeight;
        private final EnumSet<Family> families;

        Snapshot(long chunkKey, int points, double totalWeight, double naturalWeight, double storageWeight, double automationWeight,
                 double redstoneWeight, double farmWeight, double amethystWeight, double spawnerWeight, double soundWeight,
                 double playerWeight, double mobWeight, double anomalyWeight, EnumSet<Family> families) {
            this.chunkKey = chunkKey; this.points = points; this.totalWeight = totalWeight; this.naturalWeight = naturalWeight;
            this.storageWeight = storageWeight; this.automationWeight = automationWeight; this.redstoneWeight = redstoneWeight;
            this.farmWeight = farmWeight; this.amethystWeight = amethystWeight; this.spawnerWeight = spawnerWeight;
            this.soundWeight = soundWeight; this.playerWeight = playerWeight; this.mobWeight = mobWeight; this.anomalyWeight = anomalyWeight;
            this.families = families;
        }
        static Snapshot empty(long key) { return new Snapshot(key, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, EnumSet.noneOf(Family.class)); }
        /**
         * Requires weight beyond the natural weight and at least one family other than NATURAL.
         */
        boolean hasBaseEvidence() { return totalWeight > naturalWeight && familyCount() > 0; }
        private int familyCount() { return families.size() - (families.contains(Family.NATURAL) ? 1 : 0); }

        /**
         * Example: one SHULKER at weight 42 gives 7.56, which rounds to 8. Adding a HOPPER at 26
         * adds 5.2, plus 12 for two families and 16 for storage with automation, giving 40.76,
         * which rounds to 41. The result is clamped to 0..100.
         */
        int confidenceContribution() {
            if (!hasBaseEvidence()) return 0;
            int f = familyCount();
            double s = 0.0;
            s += Math.min(22.0, storageWeight * 0.18);
            s += Math.min(24.0, automationWeight * 0.20);
            s += Math.min(22.0, redstoneWeight * 0.22);
            s += Math.min(28.0, farmWeight * 0.24);
            s += Math.min(36.0, amethystWeight * 0.28);
            s += Math.min(30.0, spawnerWeight * 0.26);
            s += Math.min(18.0, soundWeight * 0.18);
            s += Math.min(22.0, playerWeight * 0.20);
            s += Math.min(18.0, mobWeight * 0.18);
            s += Math.min(20.0, anomalyWeight * 0.18);
            if (f >= 2) s += f * f * 3.0; // bonus grows with the number of distinct evidence families
            if (f >= 3) s += 12.0;
            if ((storageWeight > 0.0 || spawnerWeight > 0.0) && (automationWeight > 0.0 || redstoneWeight > 0.0)) s += 16.0;
            if (farmWeight > 0.0 && (automationWeight > 0.0 || redstoneWeight > 0.0 || storageWeight > 0.0)) s += 16.0;
            if (amethystWeight >= 58.0 && (storageWeight > 0.0 || automationWeight > 0.0 || playerWeight > 0.0)) s += 14.0;
            if (mobWeight > 0.0 && (spawnerWeight > 0.0 || storageWeight > 0.0 || automationWeight > 0.0)) s += 10.0;
            // Natural evidence subtracts up to 70 points.
            s -= Math.min(70.0, naturalWeight * 0.55);
            return Math.max(0, Math.min(100, (int) Math.round(s)));
        }
    }

    private static final class Builder {
        final long key; final EnumSet<Family> families = EnumSet.noneOf(Family.class); int points; double total; double natural;
        double storage; double automation; double redstone; double farm; double amethyst; double spawner; double sound; double player; double mob; double anomaly;
        Builder(long key) { this.key = key; }
        void add(EvidencePoint p) {
            points++; families.add(p.type.family); double w = p.weight; total += w;
            switch (p.type) {
                case STORAGE, SHULKER -> storage += w;
                case HOPPER -> automation += w;
                // Redstone counts toward both automation and redstone weight.
                case REDSTONE -> { automation += w; redstone += w; }
                case FARM -> farm += w;
                case AMETHYST -> amethyst += w;
                case SPAWNER -> spawner += w;
                case SOUND -> sound += w;
                case PLAYER -> player += w;
                case MOB -> mob += w;
                case ANOMALY -> anomaly += w;
                case NATURAL -> natural += w;
            }
        }
        /**
         * The family set is cloned so the snapshot does not share the builder's set.
         */
        Snapshot build() { return new Snapshot(key, points, total, natural, storage, automation, redstone, farm, amethyst, spawner, sound, player, mob, anomaly, families.clone()); }
    }
}
