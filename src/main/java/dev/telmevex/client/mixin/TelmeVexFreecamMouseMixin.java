package dev.telmevex.client.mixin;

import dev.telmevex.client.render.RenderModules;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class TelmeVexFreecamMouseMixin {
	@Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
	private void telmevex$scroll(long window, double horizontal, double vertical, CallbackInfo ci) {
		if (RenderModules.FREECAM.isEnabled() && class_310.method_1551().field_1755 == null) {
			double amount = vertical != 0.0 ? vertical : horizontal;
			if (amount != 0.0) {
				RenderModules.FREECAM.adjustSpeed(amount);
				ci.cancel();
			}
		}
	}
}
