uniform mat4 uMatrix;
attribute vec4 aPosition;
attribute vec2 aTexCoord;
varying vec2 vTexCoord;
void main() {
    gl_Position = uMatrix * aPosition;
    vTexCoord = aTexCoord;
}
