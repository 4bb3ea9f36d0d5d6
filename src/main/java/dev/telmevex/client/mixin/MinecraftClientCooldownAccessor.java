package dev.telmevex.client.mixin;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_310.class)
public interface MinecraftClientCooldownAccessor {
	@Accessor("field_1752")
	void telmevex$setItemUseCooldown(int cooldown);
}
