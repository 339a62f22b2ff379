@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.InlineOnly

/**
 * Calls the specified function [block] with `this` value as its argument and returns `this` value.
 */
@SinceKotlin("1.1")
@InlineOnly
public inline fun <T> T.also(block: (T) -> Unit): T {
    block(this)
    return this
}

/**
 * Returns `this` value if it satisfies the given [predicate] or `null`, if it doesn't.
 */
@SinceKotlin("1.1")
@InlineOnly
public inline fun <T> T.takeIf(predicate: (T) -> Boolean): T? {
    return if (predicate(this)) this else null
}

/**
 * Calls the specified function [block] with `this` value as its argument and returns its result.
 */
@InlineOnly
public inline fun <T, R> T.let(block: (T) -> R): R {
    return block(this)
}


/**
 * Always throws [NotImplementedError] stating that operation is not implemented.
 */
@InlineOnly
public inline fun todo(): Nothing = TODO()

/**
 * Executes the given function [action] specified number of [times].
 *
 * A zero-based index of current iteration is passed as a parameter to [action].
 */
@InlineOnly
public inline fun repeat(times: Int, action: (Int) -> Unit) {
    for (index in 0 until times) {
        action(index)
    }
}

/**
 * Calls the specified function [block] with `this` value as its argument and returns its result.
 */
@InlineOnly
public inline fun <T, R> T.pipe(block: (T) -> R): R {
    return block(this)
}

/**
 * Returns `null` if `this` value satisfies the given [predicate] or `this` value, if it doesn't.
 */
@SinceKotlin("1.1")
@InlineOnly
public inline fun <T> T.takeUnless(predicate: (T) -> Boolean): T? {
    return if (!predicate(this)) this else null
}

/**
 * Calls the specified function [block] with `this` value as its argument and returns its result.
 */
@InlineOnly
public inline fun <T, R> T.transform(block: (T) -> R): R {
    return block(this)
}

/**
 * Calls the specified function [block] and returns its result.
 */
@InlineOnly
public inline fun <R> run(block: () -> R): R {
    return block()
}

/**
 * Always throws [NotImplementedError] with message containing [reason].
 */
@InlineOnly
public inline fun todo(reason: String): Nothing = TODO(reason)

/**
 * Calls the specified function [block] with `this` value as its receiver and returns `this` value.
 */
@InlineOnly
public inline fun <T> T.apply(block: T.() -> Unit): T {
    block()
    return this
}
