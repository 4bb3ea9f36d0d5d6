// Stand-in for Minecraft's PlayerEntity (net.minecraft.entity.player.PlayerEntity): game profile, inventory (hands read
// from it), player and current screen handlers, attack cooldown (5 ticks, attack speed 4), spectator flag.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    public final class_1723 field_7498;
    public class_1703 field_7512;
    /** Stand-in: the game mode's spectator state. */
    public boolean spectator;
    private int lastAttackedTicks;

    protected class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        uuid = profile.id();
        field_7498 = new class_1723(inventory);
        field_7512 = field_7498;
    }

    public GameProfile method_7334() { return profile; }
    public class_1661 method_31548() { return inventory; }
    @Override public boolean method_7325() { return spectator; }

    @Override public class_1799 method_5998(class_1268 hand) { return inventory.method_5438(hand == class_1268.field_5808 ? inventory.method_67532() : class_1661.OFF_HAND); }
    @Override public void method_6122(class_1268 hand, class_1799 stack) { inventory.method_5447(hand == class_1268.field_5808 ? inventory.method_67532() : class_1661.OFF_HAND, stack); }

    public void method_7353(class_2561 message, boolean overlay) {}

    public float method_7279() { return 5.0F; }
    public float method_7261(float baseTime) { return class_3532.method_15363((lastAttackedTicks + baseTime) / method_7279(), 0, 1); }
    public void method_7350() { lastAttackedTicks = 0; }

    /** closeHandledScreen: back to the player's own screen handler. */
    public void method_7346() { field_7512 = field_7498; }

    @Override public void method_5773() { lastAttackedTicks++; super.method_5773(); }
    @Override public String toString() { return profile.name() + super.toString(); }
}
