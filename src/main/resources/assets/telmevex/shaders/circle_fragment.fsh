#version 150

in vec2 uv;
in vec4 vertexColor;

out vec4 fragColor;

void main() {
    float len = length(uv);
    float alpha = clamp((1.0 - len) / fwidth(len) + 0.5, 0.0, 1.0);
    if (alpha <= 0.0) discard;
    fragColor = vec4(vertexColor.rgb, vertexColor.a * alpha);
}
