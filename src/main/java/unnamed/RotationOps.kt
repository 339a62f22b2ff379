@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental

@ExperimentalStdlibApi
@SinceKotlin("1.3")
public fun Byte.rotateRight(bitCount: Int): Byte {
    val shiftCount = bitCount and 7
    val rightPart = (this.toInt() and 0xFF) ushr shiftCount
    val leftPart = this.toInt() shl (8 - shiftCount)
    return (rightPart or leftPart).toByte()
}

@ExperimentalStdlibApi
@SinceKotlin("1.3")
public fun Byte.rotateLeft(bitCount: Int): Byte {
    val shiftCount = bitCount and 7
    val rightPart = (this.toInt() and 0xFF) ushr (8 - shiftCount)
    val leftPart = this.toInt() shl shiftCount
    return (rightPart or leftPart).toByte()
}

@ExperimentalStdlibApi
@SinceKotlin("1.3")
public fun Short.rotateRight(bitCount: Int): Short {
    val shiftCount = bitCount and 0xF
    val rightPart = (this.toInt() and 0xFFFF) ushr shiftCount
    val leftPart = this.toInt() shl (16 - shiftCount)
    return (rightPart or leftPart).toShort()
}

@ExperimentalStdlibApi
@SinceKotlin("1.3")
public fun Short.rotateLeft(bitCount: Int): Short {
    val shiftCount = bitCount and 0xF
    val rightPart = (this.toInt() and 0xFFFF) ushr (16 - shiftCount)
    val leftPart = this.toInt() shl shiftCount
    return (rightPart or leftPart).toShort()
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
@kotlin.internal.InlineOnly
private inline fun Byte.takeLowestOneBit(): Byte {
    return java.lang.Integer.lowestOneBit(this.toInt()).toByte()
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
@kotlin.internal.InlineOnly
private inline fun Short.takeLowestOneBit(): Short {
    return java.lang.Integer.lowestOneBit(this.toInt()).toShort()
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
@kotlin.internal.InlineOnly
private inline fun Byte.takeHighestOneBit(): Byte {
    return java.lang.Integer.highestOneBit(this.toInt() and 0xFF).toByte()
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
@kotlin.internal.InlineOnly
private inline fun Short.takeHighestOneBit(): Short {
    return java.lang.Integer.highestOneBit(this.toInt() and 0xFFFF).toShort()
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
@kotlin.internal.InlineOnly
private inline fun Byte.countOneBits(): Int {
    return java.lang.Integer.bitCount(this.toInt() and 0xFF)
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
@kotlin.internal.InlineOnly
private inline fun Short.countOneBits(): Int {
    return java.lang.Integer.bitCount(this.toInt() and 0xFFFF)
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
@kotlin.internal.InlineOnly
private inline fun Byte.countLeadingZeroBits(): Int {
    return java.lang.Integer.numberOfLeadingZeros(this.toInt() and 0xFF) - (Int.SIZE_BITS - Byte.SIZE_BITS)
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
@kotlin.internal.InlineOnly
private inline fun Short.countLeadingZeroBits(): Int {
    return java.lang.Integer.numberOfLeadingZeros(this.toInt() and 0xFFFF) - (Int.SIZE_BITS - Short.SIZE_BITS)
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
@kotlin.internal.InlineOnly
private inline fun Byte.countTrailingZeroBits(): Int {
    return java.lang.Integer.numberOfTrailingZeros(0x100 or this.toInt())
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
@kotlin.internal.InlineOnly
private inline fun Short.countTrailingZeroBits(): Int {
    return java.lang.Integer.numberOfTrailingZeros(0x10000 or this.toInt())
}
