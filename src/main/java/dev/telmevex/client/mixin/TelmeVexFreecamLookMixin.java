package dev.telmevex.client.mixin;

import dev.telmevex.client.render.RenderModules;

import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public class TelmeVexFreecamLookMixin {
	@Inject(method = "method_5872", at = @At("HEAD"), cancellable = true)
	private void telmevex$look(double dx, double dy, CallbackInfo ci) {
		if ((Object) this == class_310.method_1551().field_1724 && RenderModules.FREECAM.isEnabled()) {
			RenderModules.FREECAM.look(dx, dy);
			ci.cancel();
		}
	}
}
