package dev.telmevex.client.donut;

import com.telmevex.module.Module;

import dev.telmevex.client.module.ModuleRunner;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_2818;

public final class DonutModules {
    public static final ChunkFinderModule CHUNK_FINDER = new ChunkFinderModule();
    public static final OgChunkFinderModule OG_CHUNK_FINDER = new OgChunkFinderModule();
    public static final SusChunkFinderModule SUS_CHUNK = new SusChunkFinderModule();
    public static final List<Module> MODULES = List.of(CHUNK_FINDER, OG_CHUNK_FINDER, SUS_CHUNK);

    private DonutModules() {
    }

    public static void tick() {
        ModuleRunner.tick(MODULES, true);
    }

    public static void worldChanged() {
        ModuleRunner.worldChanged(MODULES);
    }

    public static void render(WorldRenderContext context) {
        if (CHUNK_FINDER.isEnabled()) ModuleRunner.run(CHUNK_FINDER, "render", () -> CHUNK_FINDER.render(context));
        if (OG_CHUNK_FINDER.isEnabled()) ModuleRunner.run(OG_CHUNK_FINDER, "render", () -> OG_CHUNK_FINDER.render(context));
        if (SUS_CHUNK.isEnabled()) ModuleRunner.run(SUS_CHUNK, "render", () -> SUS_CHUNK.render(context));
    }

    public static void chunkLoaded(class_2818 chunk) {
        if (SUS_CHUNK.isEnabled()) ModuleRunner.run(SUS_CHUNK, "chunk load", () -> SUS_CHUNK.chunkLoaded(chunk));
    }
}
