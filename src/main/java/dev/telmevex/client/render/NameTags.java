/*
 * Draws a floating label over each spawner block entity within Spawner Range, naming the entity
 * the spawner displays. render walks a square of chunks around the player's chunk, with its radius
 * read from a client option. It drops repeated positions with a set, filters by squared distance,
 * and passes each hit to renderSpawnerTag. renderSpawnerTag pushes the matrix stack, moves to the
 * block, turns and scales the text, draws it, and pops. Through Walls chooses the text layer type
 * used for drawing.
 */
package dev.telmevex.client.render;

import com.telmevex.module.Category;
import com.telmevex.module.Module;
import com.telmevex.setting.Setting;

import dev.telmevex.client.gui.ClientAppearance;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1297;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2636;
import net.minecraft.class_2818;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;

public final class NameTags extends Module {
    public final Setting<Boolean> self = new Setting<>("Self", false);
    public final Setting<Boolean> throughWalls = new Setting<>("Through Walls", true);

    public final Setting<Boolean> spawners = new Setting<>("Spawners", true);
    public final Setting<Float> range = new Setting<>("Range", 128F, 16F, 256F);
    /**
     * Ties the visibility of the Spawner Range control to the Spawners toggle.
     */
    public final Setting<Float> spawnerRange = new Setting<>("Spawner Range", 96F, 16F, 256F)
            .visibleWhen(spawners::getValue);

    public NameTags() {
        super("Name Tags", Category.RENDER);
        setDescription("Always-visible player and spawner name tags");
        addSetting(self);
        addSetting(throughWalls);
        addSetting(range);
        addSetting(spawners);
        addSetting(spawnerRange);
    }

    void render(WorldRenderContext context) {
        // Spawner labels are all this method draws, so turning Spawners off makes the whole pass
        // return early.
        if (!spawners.getValue()) return;
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) return;
        class_243 camera = client.field_1773.method_19418().method_71156();
        class_1923 center = client.field_1724.method_31476();
        // The loops treat this as a radius in chunks, so radius r scans (2r+1)² chunk slots; r = 8
        // gives 289 lookups.
        int distance = client.field_1690.method_38521();
        double maxDistanceSq = spawnerRange.getValue() * spawnerRange.getValue();
        // Holds the positions already drawn this frame; add returns false for a repeat, which
        // skips it.
        Set<class_2338> seen = new HashSet<>();

        for (int cx = -distance; cx <= distance; cx++) {
            for (int cz = -distance; cz <= distance; cz++) {
                class_2818 chunk = client.field_1687.method_2935()
                        .method_12126(center.field_9181 + cx, center.field_9180 + cz, false);
                // Slots with no chunk come back null and are skipped.
                if (chunk == null) continue;
                for (class_2586 blockEntity : chunk.method_12214().values()) {
                    if (!(blockEntity instanceof class_2636 spawner) || !seen.add(blockEntity.method_11016())) {
                        continue;
                    }
                    class_243 pos = class_243.method_24953(blockEntity.method_11016());
                    // Squared distance from the player to the converted block position is compared
                    // against Spawner Range squared; the default of 96 gives 9216.
                    if (pos.method_1025(client.field_1724.method_73189()) > maxDistanceSq) continue;
                    renderSpawnerTag(context, camera, spawner, pos);
                }
            }
        }
    }

    private void renderSpawnerTag(WorldRenderContext context, class_243 camera, class_2636 spawner, class_243 pos) {
        class_310 client = class_310.method_1551();
        class_1297 mob = spawner.method_11390().method_8283(client.field_1687, spawner.method_11016());
        // When the spawner yields no entity the label is the plain word Spawner; otherwise the
        // entity type name gets " Spawner" appended, for example "Zombie Spawner".
        String label = mob == null ? "Spawner" : mob.method_5864().method_5897().getString() + " Spawner";
        class_4587 matrices = context.matrices();
        // This push pairs with the pop at the end, so later draws see the matrix stack unchanged.
        matrices.method_22903();
        // Moves to the block position relative to the camera, raised 0.95 on Y so the label floats
        // above it.
        matrices.method_22904(pos.field_1352 - camera.field_1352, pos.field_1351 + 0.95 - camera.field_1351,
                pos.field_1350 - camera.field_1350);
        // Billboard the label towards the camera
        matrices.method_22907(client.field_1773.method_19418().method_23767());
        // Shrinks text units to 0.025 world units and negates Y so the glyphs do not appear upside
        // down.
        matrices.method_22905(0.025F, -0.025F, 0.025F);

        class_327 renderer = client.field_1772;
        class_2561 text = class_2561.method_43470(label);
        // Centres the label on the block: a label 60 units wide starts at x = -30.
        float x = -renderer.method_27525(text) / 2.0F;
        renderer.method_27522(
                text,
                x,
                -4.5F,
                ClientAppearance.accent(),
                true,
                matrices.method_23760().method_23761(),
                context.consumers(),
                throughWalls.getValue() ? class_327.class_6415.field_33994 : class_327.class_6415.field_33993,
                0x70000000,
                15728880);
        matrices.method_22909();
    }
}
