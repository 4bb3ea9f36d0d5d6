// Stand-in for Minecraft's VertexConsumer (net.minecraft.client.render.VertexConsumer): the vertex building calls
// the mod makes, and Recorder, a consumer that keeps the vertices it is given (the stand-in draws nothing).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fc;
import org.joml.Vector2f;
import org.joml.Vector3f;

public interface class_4588 {
    class_4588 method_22912(float x, float y, float z);

    class_4588 method_39415(int argb);

    class_4588 method_22913(float u, float v);

    class_4588 method_22914(float x, float y, float z);

    class_4588 method_75298(float width);

    default class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
        Vector3f p = entry.method_23761().transformPosition(x, y, z, new Vector3f());
        return method_22912(p.x, p.y, p.z);
    }

    default class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
        Vector3f n = entry.method_23762().transform(x, y, z, new Vector3f()).normalize();
        return method_22914(n.x, n.y, n.z);
    }

    default class_4588 method_70815(Matrix3x2fc pose, float x, float y) {
        Vector2f p = pose.transformPosition(x, y, new Vector2f());
        return method_22912(p.x, p.y, 0.0F);
    }

    final class Vertex {
        public float x, y, z, u, v, normalX, normalY, normalZ, lineWidth;
        public int color;

        Vertex(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    /**
     * Unlike Minecraft's BufferBuilder, which throws when a vertex lacks an element its format
     * needs, this recorder keeps whatever is set and leaves unset attributes at 0.
     */
    final class Recorder implements class_4588 {
        public final List<Vertex> vertices = new ArrayList<>();

        private Vertex last() {
            if (vertices.isEmpty())
                throw new IllegalStateException("Not building a vertex");
            return vertices.getLast();
        }

        @Override
        public class_4588 method_22912(float x, float y, float z) {
            vertices.add(new Vertex(x, y, z));
            return this;
        }

        @Override
        public class_4588 method_39415(int argb) {
            last().color = argb;
            return this;
        }

        @Override
        public class_4588 method_22913(float u, float v) {
            last().u = u;
            last().v = v;
            return this;
        }

        @Override
        public class_4588 method_22914(float x, float y, float z) {
            Vertex v = last();
            v.normalX = x;
            v.normalY = y;
            v.normalZ = z;
            return this;
        }

        @Override
        public class_4588 method_75298(float width) {
            last().lineWidth = width;
            return this;
        }
    }
}
