// Stand-in for Blaze3D's RenderPipeline (com.mojang.blaze3d.pipeline.RenderPipeline): the builder and its
// settings. The first time a pipeline is used it loads its shader sources from the class path
// (assets/<ns>/shaders/<path>.vsh and .fsh) and fails where one is missing; "minecraft" shaders are built in.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_10789;
import net.minecraft.class_2960;

public final class RenderPipeline {
    public final String location;
    public final class_2960 vertexShader;
    public final class_2960 fragmentShader;
    public final Map<String, class_10789> uniforms;
    public final List<String> samplers;
    public final VertexFormat vertexFormat;
    public final VertexFormat.class_5596 drawMode;
    public final BlendFunction blend;
    public final DepthTestFunction depthTest;
    public final boolean depthWrite;
    public final boolean cull;
    /** Loaded shader sources by resource path (null for built-in shaders), filled on first use. */
    public final Map<String, String> shaderSources = new LinkedHashMap<>();

    private RenderPipeline(Builder b) {
        if (b.location == null || b.vertexShader == null || b.fragmentShader == null || b.vertexFormat == null)
            throw new IllegalStateException("Pipeline needs a location, shaders and a vertex format: " + b.location);
        location = b.location;
        vertexShader = b.vertexShader;
        fragmentShader = b.fragmentShader;
        uniforms = Map.copyOf(b.uniforms);
        samplers = List.copyOf(b.samplers);
        vertexFormat = b.vertexFormat;
        drawMode = b.drawMode;
        blend = b.blend;
        depthTest = b.depthTest == null ? DepthTestFunction.LEQUAL_DEPTH_TEST : b.depthTest;
        depthWrite = b.depthWrite == null || b.depthWrite;
        cull = b.cull == null || b.cull;
    }

    public static Builder builder(Snippet... snippets) {
        Builder builder = new Builder();
        for (Snippet snippet : snippets)
            builder.apply(snippet.values);
        return builder;
    }

    /** Stand-in helper: loads the shader sources once; throws IllegalStateException where one is missing. */
    public synchronized void loadShaders() {
        if (!shaderSources.isEmpty())
            return;
        Map<String, String> sources = new LinkedHashMap<>();
        load(sources, vertexShader, ".vsh");
        load(sources, fragmentShader, ".fsh");
        shaderSources.putAll(sources);
    }

    private static void load(Map<String, String> sources, class_2960 id, String extension) {
        String path = "assets/" + id.method_12836() + "/shaders/" + id.method_12832() + extension;
        // In this stub, shaders in the minecraft namespace are not read and get a null source, and
        // no shader is compiled at all. In the game, vanilla shaders are loaded from the game's
        // resources and compiled like shaders in any other namespace.
        if (id.method_12836().equals("minecraft")) {
            sources.put(path, null);
            return;
        }
        try (InputStream in = RenderPipeline.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null)
                throw new IllegalStateException("Missing shader " + path);
            sources.put(path, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Could not read shader " + path, e);
        }
    }

    public static final class Snippet {
        private final Builder values;

        private Snippet(Builder values) {
            this.values = values;
        }
    }

    public static final class Builder {
        private String location;
        private class_2960 vertexShader;
        private class_2960 fragmentShader;
        private final Map<String, class_10789> uniforms = new LinkedHashMap<>();
        private final List<String> samplers = new ArrayList<>();
        private VertexFormat vertexFormat;
        private VertexFormat.class_5596 drawMode;
        private BlendFunction blend;
        private DepthTestFunction depthTest;
        private Boolean depthWrite;
        private Boolean cull;

        private void apply(Builder s) {
            if (s.location != null) location = s.location;
            if (s.vertexShader != null) vertexShader = s.vertexShader;
            if (s.fragmentShader != null) fragmentShader = s.fragmentShader;
            uniforms.putAll(s.uniforms);
            samplers.addAll(s.samplers);
            if (s.vertexFormat != null) {
                vertexFormat = s.vertexFormat;
                drawMode = s.drawMode;
            }
            if (s.blend != null) blend = s.blend;
            if (s.depthTest != null) depthTest = s.depthTest;
            if (s.depthWrite != null) depthWrite = s.depthWrite;
            if (s.cull != null) cull = s.cull;
        }

        public Builder withLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder withLocation(class_2960 location) {
            return withLocation(location.method_12836() + ":" + location.method_12832());
        }

        public Builder withVertexShader(class_2960 id) {
            vertexShader = id;
            return this;
        }

        public Builder withVertexShader(String path) {
            return withVertexShader(class_2960.method_60655("minecraft", path));
        }

        public Builder withFragmentShader(class_2960 id) {
            fragmentShader = id;
            return this;
        }

        public Builder withFragmentShader(String path) {
            return withFragmentShader(class_2960.method_60655("minecraft", path));
        }

        public Builder withUniform(String name, class_10789 type) {
            if (uniforms.put(name, type) != null)
                throw new IllegalArgumentException("Duplicate uniform " + name);
            return this;
        }

        public Builder withSampler(String name) {
            samplers.add(name);
            return this;
        }

        public Builder withVertexFormat(VertexFormat format, VertexFormat.class_5596 mode) {
            vertexFormat = format;
            drawMode = mode;
            return this;
        }

        public Builder withBlend(BlendFunction blend) {
            this.blend = blend;
            return this;
        }

        public Builder withDepthTestFunction(DepthTestFunction function) {
            depthTest = function;
            return this;
        }

        public Builder withDepthWrite(boolean write) {
            depthWrite = write;
            return this;
        }

        public Builder withCull(boolean cull) {
            this.cull = cull;
            return this;
        }

        public RenderPipeline build() {
            return new RenderPipeline(this);
        }

        public Snippet buildSnippet() {
            return new Snippet(this);
        }
    }
}
