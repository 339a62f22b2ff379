/*
 * Builds a GL program handle from two shader resource ids, via ShaderLoader and ProgramBuilder,
 * and binds it with useProgram. The constructor uses only the resource ids; the two source strings
 * are set on their own and only returned by their getters. setProgramHandle replaces the handle
 * that useProgram binds next.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * An OpenGL shader program
 */
public class ShaderProgram {
    private final String vertexShaderSource = StringDecryptor.decrypt("");
    private final String fragmentShaderSource = StringDecryptor.decrypt("");
    private int programHandle;

    public ShaderProgram(Context context, int vertexShaderResId, int fragmentShaderResId) {
        int vertexShader = ShaderLoader.INSTANCE.loadShader(context, vertexShaderResId);
        int fragmentShader = ShaderLoader.INSTANCE.loadShader(context, fragmentShaderResId);
        programHandle = ProgramBuilder.INSTANCE.createProgram(vertexShader, fragmentShader);
    }

    public final String getFragmentShaderSource() {
        return fragmentShaderSource;
    }

    public final String getVertexShaderSource() {
        return vertexShaderSource;
    }

    /**
     *  Makes this program the current GL program.
     */
    public final void useProgram() {
        // Like any GLES20 call, this needs a current GL context on the calling thread.
        GLES20.glUseProgram(programHandle);
    }

    public final int getProgramHandle() {
        return programHandle;
    }

    public final void setProgramHandle(int i) {
        programHandle = i;
    }


}
