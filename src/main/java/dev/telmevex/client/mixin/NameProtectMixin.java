package dev.telmevex.client.mixin;

import dev.telmevex.client.misc.MiscModules;

import net.minecraft.class_5223;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_5223.class)
abstract class NameProtectMixin {
	@ModifyVariable(method = "method_27473", at = @At("HEAD"), argsOnly = true, ordinal = 0)
	private static String telmevex$protect(String text) {
		return MiscModules.NAME_PROTECT.replace(text);
	}
}
