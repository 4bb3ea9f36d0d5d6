// Stand-in for Blaze3D's VertexFormat (com.mojang.blaze3d.vertex.VertexFormat): a named list of vertex elements,
// and its DrawMode (class_5596).
package com.mojang.blaze3d.vertex;

import java.util.List;

public record VertexFormat(List<String> elements) {
    public enum class_5596 {
        /** LINES */
        field_27377,
        /** QUADS */
        field_27382
    }
}
