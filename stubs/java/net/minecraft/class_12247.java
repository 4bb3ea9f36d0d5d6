// Stand-in for Minecraft's RenderSetup (net.minecraft.class_12247): the pipeline a render layer draws with, and
// its builder (class_12248).
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public final class class_12247 {
    public final RenderPipeline pipeline;

    private class_12247(RenderPipeline pipeline) {
        this.pipeline = pipeline;
    }

    public static class_12248 method_75927(RenderPipeline pipeline) {
        return new class_12248(pipeline);
    }

    public static final class class_12248 {
        private final RenderPipeline pipeline;

        private class_12248(RenderPipeline pipeline) {
            this.pipeline = pipeline;
        }

        /** A no-argument builder option whose name is not known here; nothing the stand-in records depends on it. */
        public class_12248 method_75937() {
            return this;
        }

        public class_12247 method_75938() {
            return new class_12247(pipeline);
        }
    }
}
