// Stand-in for Fabric Loader's Mixin service bootstrap: names the stand-in Mixin service.
package net.fabricmc.loader.standin.mixin;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class StandInMixinBootstrap implements IMixinServiceBootstrap {
    @Override public String getName() { return "TelmeVexStandIn"; }
    @Override public String getServiceClassName() { return StandInMixinService.class.getName(); }
    @Override public void bootstrap() {}
}
