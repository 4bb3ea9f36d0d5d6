// Stand-in for Minecraft's VertexFormats (net.minecraft.client.render.VertexFormats).
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

public final class class_290 {
    /** POSITION_COLOR */
    public static final VertexFormat field_1576 = new VertexFormat(List.of("Position", "Color"));
    /** POSITION_TEXTURE_COLOR */
    public static final VertexFormat field_1575 = new VertexFormat(List.of("Position", "UV0", "Color"));
    /** POSITION_COLOR_NORMAL_LINE_WIDTH */
    public static final VertexFormat field_63455 = new VertexFormat(List.of("Position", "Color", "Normal", "LineWidth"));

    private class_290() {
    }
}
