package dev.telmevex.client.mixin;

import dev.telmevex.client.misc.MiscModules;
import dev.telmevex.client.visual.VisualModules;

import net.minecraft.class_1309;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class AnimationsMixin {
	@Inject(method = "method_6028", at = @At("RETURN"), cancellable = true)
	private void telmevex$swing(CallbackInfoReturnable<Integer> cir) {
		if ((Object) this != class_310.method_1551().field_1724) {
			return;
		}
		if (MiscModules.SWING_SPEED.isEnabled()) {
			cir.setReturnValue(MiscModules.SWING_SPEED.duration(cir.getReturnValue()));
		} else if (VisualModules.ANIMATIONS.isEnabled()) {
			cir.setReturnValue(VisualModules.ANIMATIONS.speed.getValue());
		}
	}
}
