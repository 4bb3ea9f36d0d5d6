package dev.telmevex.client.mixin;

import dev.telmevex.client.render.RenderModules;
import dev.telmevex.client.visual.VisualModules;

import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_765.class)
public class FullBrightMixin {
	@Inject(method = "method_62226(FI)F", at = @At("RETURN"), cancellable = true)
	private static void telmevex$brightness(float ambientDarkness, int lightLevel, CallbackInfoReturnable<Float> cir) {
		if (RenderModules.FULL_BRIGHT.isEnabled()) {
			cir.setReturnValue(1.0f);
		} else if (VisualModules.FULL_BRIGHT.isEnabled()) {
			cir.setReturnValue(Math.max(cir.getReturnValue(), VisualModules.FULL_BRIGHT.minimum.getValue()));
		}
	}
}
