package unnamed

/** Links the texture program from its two shaders. */
object ProgramBuilder {

    fun createProgram(vertexShader: Int, fragmentShader: Int): Int = GlUtil.createProgram(vertexShader, fragmentShader)
}
