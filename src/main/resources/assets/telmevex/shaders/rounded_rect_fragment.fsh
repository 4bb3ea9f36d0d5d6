#version 150

in vec2 uv;
in vec4 vertexColor;

out vec4 fragColor;

void main() {
    // UV runs -1..1 across the quad, so its change per pixel gives the half size in pixels
    vec2 halfSize = 1.0 / fwidth(uv);
    float radius = min(min(halfSize.x, halfSize.y) * 0.5, 12.0);
    vec2 q = abs(uv) * halfSize - halfSize + radius;
    float dist = length(max(q, 0.0)) + min(max(q.x, q.y), 0.0) - radius;
    float alpha = clamp(0.5 - dist, 0.0, 1.0);
    if (alpha <= 0.0) discard;
    fragColor = vec4(vertexColor.rgb, vertexColor.a * alpha);
}
