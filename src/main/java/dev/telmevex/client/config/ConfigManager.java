package dev.telmevex.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.telmevex.module.Module;
import com.telmevex.setting.BlockFilterSetting;
import com.telmevex.setting.Setting;

import dev.telmevex.client.client.ClientModules;
import dev.telmevex.client.combat.CombatModules;
import dev.telmevex.client.donut.DonutModules;
import dev.telmevex.client.misc.MiscModules;
import dev.telmevex.client.render.RenderModules;
import dev.telmevex.client.visual.VisualModules;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.LoggerFactory;

/**
 * Saves and loads every module's enabled state and settings, plus click GUI panel positions, as
 * one pretty-printed JSON file per profile name in the "telmevex" config folder. All state is
 * static and unsynchronised.
 */
public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path DIR = FabricLoader.getInstance().getConfigDir().resolve("telmevex");
    private static final Map<String, int[]> CLICK_GUI_POSITIONS = new LinkedHashMap<>();
    private static long nextAutosave;
    /**
     * lastSavedJson and lastSavedPath let a save skip writing when nothing changed. load() sets
     * them too, so saving straight after loading unchanged state writes nothing.
     */
    private static String lastSavedJson;
    private static Path lastSavedPath;

    private ConfigManager() {
    }

    public static List<Module> modules() {
        // Touching each module list forces its class to initialise and register its modules.
        CombatModules.MODULES.size();
        VisualModules.MODULES.size();
        RenderModules.MODULES.size();
        MiscModules.MODULES.size();
        DonutModules.MODULES.size();
        ClientModules.MODULES.size();
        return Module.registeredModules();
    }

    public static void load() {
        load("default");
    }

    public static void save() {
        save("default");
    }

    /**
     * Saves at most once per 5 seconds. For example, calls at 0, 3000 and 5000 ms save at 0 and
     * 5000. The next slot is reserved before saving, so a failing save is not retried on every
     * call.
     */
    public static void autosave() {
        long now = System.currentTimeMillis();
        if (now < nextAutosave) return;
        nextAutosave = now + 5_000L;
        save();
    }

    public static int[] clickGuiPosition(String category) {
        int[] position = CLICK_GUI_POSITIONS.get(category);
        // The stored array is cloned so callers cannot change the saved position.
        return position == null ? null : position.clone();
    }

    public static void setClickGuiPosition(String category, int x, int y) {
        if (category != null) CLICK_GUI_POSITIONS.put(category, new int[]{x, y});
    }

    /**
     * Returns profile names without ".json", sorted, or an empty list on I/O failure. Leftover
     * "*.json.tmp" files do not end in ".json" and are not listed.
     */
    public static List<String> list() {
        try {
            Files.createDirectories(DIR);
            try (Stream<Path> files = Files.list(DIR)) {
                return files
                    .filter(p -> p.getFileName().toString().endsWith(".json"))
                    .map(p -> p.getFileName().toString().replaceFirst("\\.json$", ""))
                    .sorted()
                    .toList();
            }
        } catch (IOException ignored) {
            return List.of();
        }
    }

    public static boolean save(String name) {
        try {
            Path path = path(name);
            JsonObject root = new JsonObject();
            root.addProperty("version", 2);
            JsonObject savedModules = new JsonObject();
            for (Module module : modules()) {
                JsonObject data = new JsonObject();
                data.addProperty("name", module.getDisplayName());
                data.addProperty("enabled", module.isEnabled());
                JsonObject settings = new JsonObject();
                for (Setting<?> setting : module.getSettings()) settings.add(setting.getName(), encode(setting));
                data.add("settings", settings);
                savedModules.add(module.getConfigId(), data);
            }
            root.add("modules", savedModules);
            JsonObject clickGui = new JsonObject();
            for (var entry : CLICK_GUI_POSITIONS.entrySet()) {
                JsonObject position = new JsonObject();
                position.addProperty("x", entry.getValue()[0]);
                position.addProperty("y", entry.getValue()[1]);
                clickGui.add(entry.getKey(), position);
            }
            root.add("clickGui", clickGui);
            String json = GSON.toJson(root);
            // The write is skipped only if the path and text match the last save and the file
            // still exists. A file deleted on disk is written again.
            if (path.equals(lastSavedPath) && json.equals(lastSavedJson) && Files.exists(path)) return true;
            Files.createDirectories(DIR);
            // The file is written to a sibling temp file and then moved over the target, so an
            // interrupted write leaves the previous file whole. If the atomic move is unsupported,
            // a plain replacing move is used instead.
            Path temp = path.resolveSibling(path.getFileName() + ".tmp");
            Files.writeString(temp, json, StandardCharsets.UTF_8);
            try {
                Files.move(temp, path, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (AtomicMoveNotSupportedException ignored) {
                Files.move(temp, path, StandardCopyOption.REPLACE_EXISTING);
            }
            lastSavedJson = json;
            lastSavedPath = path;
            return true;
        } catch (Throwable e) {
            LoggerFactory.getLogger("TelmeVex/Config").error("Could not save config", e);
            return false;
        }
    }

    public static boolean load(String name) {
        Path path = path(name);
        if (!Files.exists(path)) return false;
        try {
            String json = Files.readString(path, StandardCharsets.UTF_8);
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            // Positions are replaced before modules are read. A file without "modules" still
            // replaces them but returns false.
            CLICK_GUI_POSITIONS.clear();
            JsonObject clickGui = root.getAsJsonObject("clickGui");
            if (clickGui != null) {
                for (var entry : clickGui.entrySet()) {
                    JsonObject position = entry.getValue().isJsonObject() ? entry.getValue().getAsJsonObject() : null;
                    if (position != null && position.has("x") && position.has("y")) {
                        CLICK_GUI_POSITIONS.put(entry.getKey(), new int[]{position.get("x").getAsInt(), position.get("y").getAsInt()});
                    }
                }
            }
            JsonObject saved = root.getAsJsonObject("modules");
            if (saved == null) return false;
            // An exception part way through leaves earlier modules already changed and returns
            // false.
            for (Module module : modules()) {
                JsonObject data = moduleData(saved, module);
                if (data == null) continue;
                JsonObject settings = data.getAsJsonObject("settings");
                if (settings != null) {
                    for (Setting<?> setting : module.getSettings()) {
                        if (settings.has(setting.getName())) decode(setting, settings.get(setting.getName()));
                    }
                }
                // Settings are applied before setEnabled, so the module is switched on or off with
                // its loaded settings in place.
                if (data.has("enabled")) module.setEnabled(data.get("enabled").getAsBoolean());
            }
            lastSavedJson = json;
            lastSavedPath = path;
            return true;
        } catch (Exception e) {
            LoggerFactory.getLogger("TelmeVex/Config").error("Could not load config", e);
            return false;
        }
    }

    /**
     * A null or blank name maps to "default". Characters outside letters, digits, '.', '_' and '-'
     * become '_', so "my pvp/1" gives "my_pvp_1.json".
     */
    private static Path path(String name) {
        String safe = name == null ? "default" : name.replaceAll("[^a-zA-Z0-9._-]", "_");
        if (safe.isBlank()) safe = "default";
        return DIR.resolve(safe + ".json");
    }

    /**
     * Block filters become an array of registry id strings, Colors become {"argb": int}, and
     * booleans, numbers and strings become primitives. Any other value, including null, is written
     * as JSON null.
     */
    private static JsonElement encode(Setting<?> setting) {
        Object value = setting.getValue();
        if (setting instanceof BlockFilterSetting filter) {
            JsonArray ids = new JsonArray();
            for (net.minecraft.class_2248 block : filter.selected()) ids.add(net.minecraft.class_7923.field_41175.method_10221(block).toString());
            return ids;
        }
        if (value instanceof Color c) {
            JsonObject o = new JsonObject();
            o.addProperty("argb", c.getRGB());
            return o;
        }
        if (value instanceof Boolean b) return new JsonPrimitive(b);
        if (value instanceof Number n) return new JsonPrimitive(n);
        if (value instanceof String s) return new JsonPrimitive(s);
        return JsonNull.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static void decode(Setting setting, JsonElement value) {
        // A block filter given a non-array value falls through to the value handling below.
        if (setting instanceof BlockFilterSetting filter && value.isJsonArray()) {
            java.util.Set<net.minecraft.class_2248> blocks = new java.util.LinkedHashSet<>();
            for (JsonElement entry : value.getAsJsonArray()) {
                net.minecraft.class_2960 id = net.minecraft.class_2960.method_12829(entry.getAsString());
                // Ids that do not parse or are not registered are dropped, and the rest replace
                // the whole selection.
                if (id != null && net.minecraft.class_7923.field_41175.method_10250(id)) {
                    blocks.add(net.minecraft.class_7923.field_41175.method_63535(id));
                }
            }
            filter.setSelected(blocks);
            return;
        }
        Object old = setting.getValue();
        if (old instanceof Color && value.isJsonObject()) {
            // The true flag keeps the saved alpha channel.
            setting.setValue(new Color(value.getAsJsonObject().get("argb").getAsInt(), true));
            return;
        }
        if (old instanceof Boolean) setting.setValue(value.getAsBoolean());
        else if (old instanceof Integer) setting.setValue(value.getAsInt());
        else if (old instanceof Float) setting.setValue(value.getAsFloat());
        else if (old instanceof Long) setting.setValue(value.getAsLong());
        else if (old instanceof Double) setting.setValue(value.getAsDouble());
        else if (old instanceof String) setting.setValue(value.getAsString());
    }

    /**
     * The first JSON object found wins. The order is the current config id, then the class-derived
     * keys, then the module name, then the module's legacy names.
     */
    private static JsonObject moduleData(JsonObject saved, Module module) {
        JsonObject data = object(saved, module.getConfigId());
        for (String legacyId : legacyConfigIds(module)) {
            if (data != null) break;
            data = object(saved, legacyId);
        }
        if (data == null) data = object(saved, module.getName());
        if (data == null) for (String legacy : module.getLegacyConfigNames()) {
            data = object(saved, legacy);
            if (data != null) break;
        }
        return data;
    }

    /**
     * Extra lookup keys built from the class's package and simple name. For example, a combat
     * class "Foo" also matches "com.telmevex.module.modules.combat.Foo". NameTags is tested
     * before the render rule, so it gets the visual key.
     */
    private static List<String> legacyConfigIds(Module module) {
        String className = module.getClass().getName();
        String simple = module.getClass().getSimpleName();
        if (className.startsWith("dev.telmevex.client.combat.")) {
            return List.of("com.telmevex.module.modules.combat." + simple);
        }
        if (className.startsWith("dev.telmevex.client.visual.") || className.equals("dev.telmevex.client.render.NameTags")) {
            return List.of("dev.telmevex.client.visual.ThunderVisualModules$" + simple);
        }
        if (className.startsWith("dev.telmevex.client.client.")) {
            return List.of("dev.telmevex.client.gui.ClientAppearance$" + simple);
        }
        if (className.startsWith("dev.telmevex.client.render.")
            || className.startsWith("dev.telmevex.client.misc.")
            || className.startsWith("dev.telmevex.client.donut.")) {
            return List.of("dev.telmevex.client.ported." + simple,
                "dev.telmevex.client.ported.TelmeVexUtilityModules$" + simple);
        }
        return List.of();
    }

    /**
     * A key that is missing or maps to a non-object counts as absent.
     */
    private static JsonObject object(JsonObject parent, String key) {
        JsonElement e = parent.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }
}
