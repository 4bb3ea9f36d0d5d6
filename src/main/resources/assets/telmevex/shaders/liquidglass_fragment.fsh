#version 150

uniform sampler2D Sampler0;

in vec2 uv;
in vec4 vertexColor;

out vec4 fragColor;

void main() {
    vec2 halfSize = 1.0 / fwidth(uv);
    float radius = min(min(halfSize.x, halfSize.y) * 0.5, 12.0);
    vec2 q = abs(uv) * halfSize - halfSize + radius;
    float dist = length(max(q, 0.0)) + min(max(q.x, q.y), 0.0) - radius;
    float alpha = clamp(0.5 - dist, 0.0, 1.0);
    if (alpha <= 0.0) discard;
    // The captured backdrop behind this fragment, tinted by the vertex colour
    vec3 backdrop = texture(Sampler0, gl_FragCoord.xy / vec2(textureSize(Sampler0, 0))).rgb;
    fragColor = vec4(mix(backdrop, vertexColor.rgb, vertexColor.a), alpha);
}
