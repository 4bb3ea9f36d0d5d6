package dev.telmevex.client.mixin;

import dev.telmevex.client.render.RenderModules;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class TelmeVexFreecamPlayerMixin {
	@Inject(method = "method_6007", at = @At("HEAD"))
	private void telmevex$freezeMovementState(CallbackInfo ci) {
		if (RenderModules.FREECAM.isEnabled()) {
			class_746 player = (class_746) (Object) this;
			player.method_5728(false);
			player.method_5660(RenderModules.FREECAM.shouldContinueSneaking());
		}
	}
}
