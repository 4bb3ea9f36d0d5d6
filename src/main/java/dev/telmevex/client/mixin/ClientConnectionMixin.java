package dev.telmevex.client.mixin;

import dev.telmevex.client.combat.CombatModules;
import dev.telmevex.client.hud.TelmeVexHud;
import dev.telmevex.client.visual.VisualModules;

import io.netty.channel.ChannelFutureListener;

import net.minecraft.class_2535;
import net.minecraft.class_2547;
import net.minecraft.class_2596;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2535.class)
public class ClientConnectionMixin {
	@Inject(method = "method_10759", at = @At("HEAD"))
	private static void telmevex$receive(class_2596<?> packet, class_2547 listener, CallbackInfo ci) {
		CombatModules.receive(packet);
		VisualModules.receive(packet);
		TelmeVexHud.receive(packet);
	}

	@Inject(method = "method_52906(Lnet/minecraft/class_2596;Lio/netty/channel/ChannelFutureListener;Z)V", at = @At("HEAD"), cancellable = true)
	private void telmevex$send(class_2596<?> packet, ChannelFutureListener listener, boolean flush, CallbackInfo ci) {
		if (CombatModules.send(packet)) {
			ci.cancel();
		}
	}
}
