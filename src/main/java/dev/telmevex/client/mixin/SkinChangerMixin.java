package dev.telmevex.client.mixin;

import dev.telmevex.client.misc.MiscModules;

import net.minecraft.class_310;
import net.minecraft.class_640;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_640.class)
public abstract class SkinChangerMixin {
	@Inject(method = "method_52810", at = @At("RETURN"), cancellable = true)
	private void telmevex$skin(CallbackInfoReturnable<class_8685> cir) {
		class_640 entry = (class_640) (Object) this;
		class_310 client = class_310.method_1551();
		if (client.method_1548() != null
				&& entry.method_2966().name().equalsIgnoreCase(client.method_1548().method_1676())) {
			cir.setReturnValue(MiscModules.SKIN_CHANGER.replace(cir.getReturnValue()));
		}
	}
}
