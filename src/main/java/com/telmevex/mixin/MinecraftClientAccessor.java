/*
 * Mixin accessor interface that lets other code set the target class's telmevex$setSession field,
 * invoke its two private methods, and read or write two integer cooldown fields directly.
 */
package com.telmevex.mixin;

import net.minecraft.class_310;
import net.minecraft.class_320;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_310.class)
public interface MinecraftClientAccessor {
    /**
     * Mutable strips the final modifier so this setter can write a field declared final.
     */
    @Mutable
    @Accessor("field_1726")
    void telmevex$setSession(class_320 session);

    @Invoker("method_1536")
    boolean telmevex$doAttack();

    @Invoker("method_1583")
    void telmevex$doItemUse();

    @Accessor("field_1771")
    int telmevex$getAttackCooldown();

    @Accessor("field_1771")
    void telmevex$setAttackCooldown(int cooldown);

    @Accessor("field_1752")
    int zenya$getItemUseCooldown();

    @Accessor("field_1752")
    void zenya$setItemUseCooldown(int cooldown);
}
