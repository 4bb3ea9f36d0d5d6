package dev.telmevex.client.mixin;

import dev.telmevex.client.combat.Hitbox;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public class EntityTargetingMarginMixin {
	@Inject(method = "method_5871", at = @At("RETURN"), cancellable = true)
	private void telmevex$expandHitbox(CallbackInfoReturnable<Float> cir) {
		cir.setReturnValue(cir.getReturnValue() + (float) Hitbox.expansion());
	}
}
