package dev.telmevex.client.mixin;

import dev.telmevex.client.misc.FreeLook;
import dev.telmevex.client.misc.MiscModules;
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
public abstract class FreeLookCameraMixin {
	@Shadow
	protected abstract void method_19327(double x, double y, double z);

	@Shadow
	protected abstract void method_19325(float yaw, float pitch);

	@Shadow
	protected abstract float method_19318(float distance);

	@Shadow
	protected abstract void method_19324(float x, float y, float z);

	@Inject(method = "method_19321", at = @At("RETURN"))
	private void telmevex$freeLookCamera(class_1937 world, class_1297 entity, boolean thirdPerson, boolean inverse,
			float delta, CallbackInfo ci) {
		FreeLook freeLook = MiscModules.FREE_LOOK;
		if (!freeLook.isEnabled() || RenderModules.FREECAM.isEnabled() || entity == null) {
			return;
		}

		class_243 eye = entity.method_5836(delta);
		method_19325(freeLook.yaw(), freeLook.pitch());
		method_19327(eye.field_1352, eye.field_1351, eye.field_1350);
		float distance = freeLook.distance();
		if (!freeLook.wallClip()) {
			distance = method_19318(distance);
		}
		method_19324(-distance, 0.0F, 0.0F);
	}

	@Inject(method = "method_19333", at = @At("HEAD"), cancellable = true)
	private void telmevex$freeLookThirdPerson(CallbackInfoReturnable<Boolean> cir) {
		if (MiscModules.FREE_LOOK.isEnabled()) {
			cir.setReturnValue(true);
		}
	}
}
