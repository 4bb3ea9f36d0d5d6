package dev.telmevex.client.mixin;

import dev.telmevex.client.visual.VisualModules;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public class ChamsMixin {
	@Inject(method = "method_5851", at = @At("HEAD"), cancellable = true)
	private void telmevex$chams(CallbackInfoReturnable<Boolean> cir) {
		if (VisualModules.CHAMS.isEnabled() && VisualModules.CHAMS.applies((class_1297) (Object) this)) {
			cir.setReturnValue(true);
		}
	}
}
