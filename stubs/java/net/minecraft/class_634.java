// Stand-in for Minecraft's ClientPlayNetworkHandler (net.minecraft.client.network.ClientPlayNetworkHandler): the
// connection, the tab list (own entry included), chat commands (kept in `commands`, printed), the server brand
// (field_45591, null until set) and the client side of received packets. Stand-in helpers: receive(packet) delivers a
// server packet through class_2535.method_10759; addPlayerListEntry(profile) adds a tab-list entry.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_634 implements class_2602 {
    private final class_310 client;
    private final class_2535 connection;
    private final GameProfile profile;
    private final Map<UUID, class_640> field_3693 = new LinkedHashMap<>();
    /** Stand-in: chat commands sent (without the slash), in order. */
    public final List<String> commands = new ArrayList<>();
    public String field_45591;

    public class_634(class_310 client, class_2535 connection) {
        this.client = client;
        this.connection = connection;
        class_320 session = client.method_1548();
        profile = new GameProfile(session.method_44717(), session.method_1676());
        addPlayerListEntry(profile);
    }

    public class_2535 method_48296() { return connection; }
    public GameProfile method_2879() { return profile; }
    public String method_52790() { return field_45591; }
    public void method_52787(class_2596<?> packet) { connection.method_10743(packet); }

    public void method_45730(String command) {
        commands.add(command);
        System.out.println("[COMMAND] /" + command);
    }

    public class_640 addPlayerListEntry(GameProfile profile) {
        return field_3693.computeIfAbsent(profile.id(), id -> new class_640(profile));
    }

    public Collection<class_640> method_2880() { return field_3693.values(); }
    public class_640 method_2871(UUID uuid) { return field_3693.get(uuid); }
    public class_640 method_2874(String name) {
        for (class_640 entry : field_3693.values()) if (entry.method_2966().name().equals(name)) return entry;
        return null;
    }

    public void receive(class_2596<?> packet) { class_2535.method_10759(packet, this); }

    @Override public void method_11148(class_2663 packet) {
        class_1297 entity = client.field_1687 == null ? null : packet.method_11469(client.field_1687);
        if (entity != null) entity.method_5711(packet.method_11470());
    }

    @Override public void method_11079(class_2761 packet) {
        if (client.field_1687 != null) client.field_1687.method_29090(packet.comp_3219(), packet.comp_3220());
    }
}
