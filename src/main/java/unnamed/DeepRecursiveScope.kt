package unnamed

import kotlin.coroutines.RestrictsSuspension

/**
 * Scope of a deep recursive function: recursive calls go through [callRecursive],
 * which keeps the recursion in the heap instead of the call stack.
 */
@ExperimentalStdlibApi
@SinceKotlin("1.4")
@RestrictsSuspension
public sealed class DeepRecursiveScope<T, R> {

    /**
     * Calls this function recursively for the given [value].
     */
    public abstract suspend fun callRecursive(value: T): R

    /**
     * Calls the given [function] recursively for the given [value].
     */
    public abstract suspend fun <U, S> callRecursiveFunction(function: DeepRecursiveFunction<U, S>, value: U): S

    /**
     * This invoke function exists to prevent from errors due to incorrect recursive functions invocation.
     */
    @Suppress("UnusedReceiverParameter")
    @Deprecated(
        "'invoke' should not be called from DeepRecursiveScope. Use 'callRecursive' to do recursion in the heap " +
                "instead of the call stack.",
        ReplaceWith("this.callRecursive(value)"),
        level = DeprecationLevel.ERROR
    )
    public operator fun DeepRecursiveFunction<*, *>.invoke(value: Any?): Nothing =
        throw UnsupportedOperationException("Should not be called from DeepRecursiveScope")
}
