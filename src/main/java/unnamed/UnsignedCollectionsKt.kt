package unnamed

/**
 * Returns the sum of all elements in the collection.
 */
@SinceKotlin("1.5")
public fun Iterable<ULong>.sumOfULong(): ULong {
    var sum: ULong = 0U.toULong()
    for (element in this) {
        sum += element
    }
    return sum
}

/**
 * Returns the sum of all elements in the collection.
 */
@SinceKotlin("1.5")
public fun Iterable<UByte>.sumOfUByte(): UInt {
    var sum: UInt = 0U
    for (element in this) {
        sum += element.toUInt()
    }
    return sum
}

/**
 * Returns an array of unsigned ints from this collection.
 *
 * The returned array preserves the element order.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<UInt>.toUIntArray(): UIntArray {
    val result = UIntArray(size)
    var index = 0
    for (element in this) result[index++] = element
    return result
}

/**
 * Returns an array of unsigned longs from this collection.
 *
 * The returned array preserves the element order.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<ULong>.toULongArray(): ULongArray {
    val result = ULongArray(size)
    var index = 0
    for (element in this) result[index++] = element
    return result
}

/**
 * Returns an array of unsigned bytes from this collection.
 *
 * The returned array preserves the element order.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<UByte>.toUByteArray(): UByteArray {
    val result = UByteArray(size)
    var index = 0
    for (element in this) result[index++] = element
    return result
}

/**
 * Returns an array of unsigned shorts from this collection.
 *
 * The returned array preserves the element order.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public fun Collection<UShort>.toUShortArray(): UShortArray {
    val result = UShortArray(size)
    var index = 0
    for (element in this) result[index++] = element
    return result
}

/**
 * Returns the sum of all elements in the collection.
 */
@SinceKotlin("1.5")
public fun Iterable<UInt>.sumOfUInt(): UInt {
    var sum: UInt = 0U.toUInt()
    for (element in this) {
        sum += element
    }
    return sum
}

/**
 * Returns the sum of all elements in the collection.
 */
@SinceKotlin("1.5")
public fun Iterable<UShort>.sumOfUShort(): UInt {
    var sum: UInt = 0U
    for (element in this) {
        sum += element.toUInt()
    }
    return sum
}
