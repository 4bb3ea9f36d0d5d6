package dev.telmevex.client.mixin;

import dev.telmevex.client.visual.VisualModules;

import net.minecraft.class_757;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public class AspectRatioMixin {
	@Inject(method = "method_22973", at = @At("RETURN"), cancellable = true)
	private void telmevex$aspect(float fov, CallbackInfoReturnable<Matrix4f> cir) {
		if (!VisualModules.ASPECT_RATIO.isEnabled()) {
			return;
		}
		Matrix4f matrix = cir.getReturnValue();
		matrix.m00(matrix.m11() / VisualModules.ASPECT_RATIO.ratio.getValue());
		cir.setReturnValue(matrix);
	}
}
