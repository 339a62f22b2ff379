package unnamed

/**
 * Represents a function with modifiers.
 */
interface FunctionModifiers<R> : Callable<R>, FunctionType<R> {
    /**
     * Returns `true` if this function was declared as 'external'.
     */
    @SinceKotlin("1.1")
    val isExternal: Boolean

    /**
     * Returns `true` if this function was declared as 'infix'.
     */
    @SinceKotlin("1.1")
    val isInfix: Boolean

    /**
     * Returns `true` if this function was declared as 'inline'.
     */
    @SinceKotlin("1.1")
    val isInline: Boolean

    /**
     * Returns `true` if this function was declared as 'operator'.
     */
    @SinceKotlin("1.1")
    val isOperator: Boolean

    /**
     * Returns `true` if this function was declared as 'suspend'.
     */
    @SinceKotlin("1.1")
    override val isSuspend: Boolean
}
