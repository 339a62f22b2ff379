package unnamed

/**
 * Does nothing.
 */
internal object NoOp {
    @JvmStatic
    fun doNothing() { /* no-op */
    }
}
