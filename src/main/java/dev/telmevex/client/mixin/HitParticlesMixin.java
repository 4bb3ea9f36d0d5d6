package dev.telmevex.client.mixin;

import dev.telmevex.client.visual.VisualModules;

import net.minecraft.class_310;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public class HitParticlesMixin {
	@Inject(method = "method_1536", at = @At("RETURN"))
	private void telmevex$hit(CallbackInfoReturnable<Boolean> cir) {
		class_310 mc = (class_310) (Object) this;
		if (cir.getReturnValue() && mc.field_1765 instanceof class_3966 hit) {
			VisualModules.attack(hit.method_17782());
		}
	}
}
