@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.Collections
import java.util.Enumeration
import java.util.Random
import kotlin.ExperimentalStdlibApi
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.collections.builders.ListBuilder

@SinceKotlin("1.2")
public fun <T> Iterable<T>.shuffled(): List<T> = toMutableList().apply { shuffle() }

public fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)

@kotlin.internal.InlineOnly
private inline fun <T> Enumeration<T>.toList(): List<T> = Collections.list(this)

@SinceKotlin("1.2")
public fun <T> Iterable<T>.shuffled(random: Random): List<T> = toMutableList().apply { shuffle(random) }

@kotlin.internal.InlineOnly
private inline fun Collection<*>.toArray(): Array<Any?> {
    return (this as java.util.Collection<*>).toArray()
}

@kotlin.internal.InlineOnly
private inline fun <T> Collection<T>.toArray(array: Array<T?>): Array<T?> {
    return (this as java.util.Collection<T>).toArray(array)
}

@ExperimentalStdlibApi
@SinceKotlin("1.3")
@PublishedApi
internal fun <E> createListBuilder(): MutableList<E> = ListBuilder<E>()

@ExperimentalStdlibApi
@SinceKotlin("1.3")
@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <E> build(builder: MutableList<E>): List<E> = (builder as ListBuilder<E>).build()

@ExperimentalStdlibApi
@SinceKotlin("1.3")
@PublishedApi
internal fun <E> createListBuilder(capacity: Int): MutableList<E> = ListBuilder<E>(capacity)

@ExperimentalStdlibApi
@SinceKotlin("1.3")
@PublishedApi
@kotlin.internal.InlineOnly
internal inline fun <E> buildList(action: (MutableList<E>) -> Unit): List<E> {
    val list = createListBuilder<E>()
    action(list)
    return build(list)
}

@ExperimentalStdlibApi
@SinceKotlin("1.3")
@PublishedApi
@kotlin.internal.InlineOnly
internal inline fun <E> buildList(capacity: Int, action: (MutableList<E>) -> Unit): List<E> {
    val list = createListBuilder<E>(capacity)
    action(list)
    return build(list)
}

@PublishedApi
@SinceKotlin("1.3")
@kotlin.internal.InlineOnly
internal inline fun checkCountOverflow(count: Int): Int {
    if (count < 0) {
        if (!PlatformVersion.isAtLeast(1, 3, 0)) {
            throw ArithmeticException("Count overflow has happened.")
        }
        throwCountOverflow()
    }
    return count
}

@Suppress("UNCHECKED_CAST")
internal fun <T> Array<out T>.copyToArrayOfAny(isVarargs: Boolean): Array<Any?> =
        if (isVarargs && this.javaClass == Array<Any?>::class.java) this as Array<Any?>
        else java.util.Arrays.copyOf(this, this.size, Array<Any?>::class.java)

@SinceKotlin("1.3")
@PublishedApi
@kotlin.internal.InlineOnly
internal inline fun checkCountOverflow2(count: Int): Int {
    if (count < 0) {
        if (!PlatformVersion.isAtLeast(1, 3, 0)) {
            throw ArithmeticException("Index overflow has happened.")
        }
        throwIndexOverflow()
    }
    return count
}
