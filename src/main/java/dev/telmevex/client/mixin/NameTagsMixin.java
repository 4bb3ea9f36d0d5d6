package dev.telmevex.client.mixin;

import dev.telmevex.client.render.NameTags;
import dev.telmevex.client.render.RenderModules;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_897.class)
public class NameTagsMixin {
	@Inject(method = "method_3921", at = @At("HEAD"), cancellable = true)
	private void telmevex$labels(class_1297 entity, double distance, CallbackInfoReturnable<Boolean> cir) {
		if (!(entity instanceof class_1657)) {
			return;
		}
		NameTags mod = RenderModules.NAME_TAGS;
		if (mod.isEnabled()
				&& (entity != class_310.method_1551().field_1724 || mod.self.getValue())
				&& distance <= mod.range.getValue() * mod.range.getValue()) {
			cir.setReturnValue(true);
		}
	}
}
