// Stand-in for Fabric Loader's launcher: starts the client once per JVM and calls every `client` entrypoint that
// a fabric.mod.json on the class path lists (mixins are applied by the StandInClassLoader).
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_310;

public final class Launcher {
    private static class_310 client;

    private Launcher() {
    }

    public static synchronized class_310 start() {
        if (client != null) return client;
        if (!(ClassLoader.getSystemClassLoader() instanceof net.fabricmc.loader.standin.mixin.StandInClassLoader))
            throw new IllegalStateException("Start the JVM with -Djava.system.class.loader=net.fabricmc.loader.standin.mixin.StandInClassLoader");
        client = new class_310();
        try {
            for (JsonObject mod : net.fabricmc.loader.standin.mixin.StandInClassLoader.mods(ClassLoader.getSystemClassLoader())) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                // Only client entries run here, each a plain class name made with its no-argument
                // constructor; Fabric Loader also runs main entrypoints first and accepts
                // Class::member references.
                if (entrypoints == null || !entrypoints.has("client")) continue;
                for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
                    String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                    ((ClientModInitializer) Class.forName(name, true, ClassLoader.getSystemClassLoader())
                            .getDeclaredConstructor().newInstance()).onInitializeClient();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not start the mod", e);
        }
        return client;
    }
}
