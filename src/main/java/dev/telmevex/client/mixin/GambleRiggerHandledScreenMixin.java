package dev.telmevex.client.mixin;

import dev.telmevex.client.gui.GambleRiggerOverlay;

import net.minecraft.class_11909;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_465.class)
abstract class GambleRiggerHandledScreenMixin {
	@Inject(method = "method_25394", at = @At("TAIL"))
	private void telmevex$gambleRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
		GambleRiggerOverlay.render(context, mouseX, mouseY);
	}

	@Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
	private void telmevex$gambleClick(class_11909 click, boolean doubled, CallbackInfoReturnable<Boolean> cir) {
		if (GambleRiggerOverlay.mouseClicked(click.comp_4798(), click.comp_4799(), click.method_74245())) {
			cir.setReturnValue(true);
		}
	}
}
