package unnamed

import android.content.Context
import android.opengl.GLES20

/** Compiles the texture program's shaders from their raw resources. */
object ShaderLoader {

    /** The shader of the raw resource: one that sets gl_Position is a vertex shader, else a fragment shader. */
    fun loadShader(context: Context, resId: Int): Int {
        val source = GlUtil.readRaw(context, resId)
        val type = if (source.contains("gl_Position")) GLES20.GL_VERTEX_SHADER else GLES20.GL_FRAGMENT_SHADER
        return GlUtil.compileShader(type, source)
    }
}
