package dev.telmevex.client.mixin;

import dev.telmevex.client.render.Freecam;
import dev.telmevex.client.render.RenderModules;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4184.class)
public abstract class TelmeVexFreecamCameraMixin {
	@Shadow
	protected abstract void method_19327(double x, double y, double z);

	@Shadow
	protected abstract void method_19325(float yaw, float pitch);

	@Inject(method = "method_19321", at = @At("RETURN"))
	private void telmevex$camera(class_1937 world, class_1297 entity, boolean thirdPerson, boolean inverse,
			float delta, CallbackInfo ci) {
		Freecam f = RenderModules.FREECAM;
		if (f.isEnabled()) {
			f.updateCameraMovement();
			class_243 p = f.interpolated(delta);
			method_19327(p.field_1352, p.field_1351, p.field_1350);
			method_19325(f.yaw(delta), f.pitch(delta));
		}
	}

	@Inject(method = "method_19333", at = @At("HEAD"), cancellable = true)
	private void telmevex$thirdPerson(CallbackInfoReturnable<Boolean> cir) {
		if (RenderModules.FREECAM.isEnabled()) {
			cir.setReturnValue(true);
		}
	}
}
