package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * Draws a finished 2D texture (the frame, filtered or not) over the whole screen surface.
 * Runs on the GL thread.
 */
public class ScreenRenderer {

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(uTexture, vTexCoord);\n"
            + "}\n";

    private int program;

    public ScreenRenderer(Context context) {
    }

    /** Builds the program; the screen's viewport is the surface's, fit and rotation were applied to the frame. */
    public void setup(int width, int height, int fillMode, int rotation) {
        program = FrameRenderer.createProgram(FrameRenderer.VERTEX_SHADER, FRAGMENT_SHADER);
    }

    public void draw(int textureId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        FrameRenderer.drawQuad(program, FrameRenderer.IDENTITY);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void release() {
        GLES20.glDeleteProgram(program);
    }
}
