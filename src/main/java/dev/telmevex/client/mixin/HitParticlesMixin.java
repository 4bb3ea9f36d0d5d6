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
	// doAttack returns true only when a block broke at once, so the hook sits on the entity attack itself
	@Inject(method = "method_1536", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_636;method_2918(Lnet/minecraft/class_1657;Lnet/minecraft/class_1297;)V"))
	private void telmevex$hit(CallbackInfoReturnable<Boolean> cir) {
		class_310 mc = (class_310) (Object) this;
		if (mc.field_1765 instanceof class_3966 hit) {
			VisualModules.attack(hit.method_17782());
		}
	}
}
