package dev.telmevex.client.mixin;

import dev.telmevex.client.render.Freecam;
import dev.telmevex.client.render.RenderModules;

import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_743;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_743.class)
public abstract class TelmeVexFreecamInputMixin extends class_744 {
	@Inject(method = "method_3129", at = @At("RETURN"))
	private void telmevex$input(CallbackInfo ci) {
		Freecam freecam = RenderModules.FREECAM;
		if (!freecam.isEnabled()) {
			return;
		}

		boolean walking = freecam.shouldContinueWalking();
		boolean sneaking = freecam.shouldContinueSneaking();
		this.field_54155 = new class_10185(walking, false, false, false, false, sneaking, false);
		this.field_55868 = walking ? new class_241(0.0F, 1.0F) : class_241.field_1340;
	}
}
