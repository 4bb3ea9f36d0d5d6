package dev.telmevex.client.mixin;

import dev.telmevex.client.misc.FreeLook;
import dev.telmevex.client.misc.MiscModules;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class FreeLookMouseMixin {
	@Shadow
	private double field_1789;
	@Shadow
	private double field_1787;

	@Inject(method = "method_1606", at = @At("HEAD"), cancellable = true)
	private void telmevex$freeLookMouse(double timeDelta, CallbackInfo ci) {
		FreeLook f = MiscModules.FREE_LOOK;
		if (f.isEnabled() && class_310.method_1551().field_1755 == null) {
			f.look(field_1789, field_1787);
			field_1787 = 0;
			field_1789 = 0;
			ci.cancel();
		}
	}
}
