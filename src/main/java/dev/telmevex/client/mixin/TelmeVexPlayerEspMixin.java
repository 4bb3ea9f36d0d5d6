package dev.telmevex.client.mixin;

import dev.telmevex.client.render.RenderModules;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public class TelmeVexPlayerEspMixin {
	@Inject(method = "method_5756", at = @At("HEAD"), cancellable = true)
	private void telmevex$invisible(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
		if (RenderModules.PLAYER_ESP.applies((class_1297) (Object) this)) {
			cir.setReturnValue(false);
		}
	}
}
