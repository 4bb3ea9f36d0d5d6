// Stand-in for the game's joining of a world (Minecraft's part, not the mod's): the launcher starts the client, then
// join() gives it a fresh small world around the player, as connecting to a server would. Used by the example and tests.
package net.fabricmc.loader.standin;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2535;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

public final class StandIn {
    private StandIn() {
    }

    /** Starts the client and the mod once per JVM. */
    public static class_310 client() {
        return Launcher.start();
    }

    /** Joins a fresh overworld: a stone floor at y 63 over chunks -2..2, the player standing at (0.5, 64, 0.5). */
    public static class_746 join() {
        class_310 client = client();
        client.method_1507(null);
        class_638 world = new class_638(class_1937.field_25179);
        for (int x = -32; x < 48; x++)
            for (int z = -32; z < 48; z++)
                world.setBlockState(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
        class_634 network = new class_634(client, new class_2535());
        client.networkHandler = network;
        client.field_1761 = new class_636(client, network);
        class_746 player = new class_746(client, world, network);
        player.method_5814(0.5, 64, 0.5);
        world.method_53875(player);
        client.field_1687 = world;
        client.field_1724 = player;
        for (int cx = -2; cx <= 2; cx++)
            for (int cz = -2; cz <= 2; cz++)
                world.loadChunk(cx, cz);
        return player;
    }

    /** Another player on the server and in the tab list. */
    public static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
    }

    /** Runs ticks, each followed by a frame, as the game loop does. */
    public static void run(int ticks) {
        class_310 client = client();
        for (int i = 0; i < ticks; i++) {
            client.tick();
            client.renderFrame();
        }
    }
}
