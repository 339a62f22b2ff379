/*
 * Returns the receiver's hash code, or zero when the receiver is null.
 */
package unnamed

@SinceKotlin("1.3")
private inline fun Any?.hashCodeOf(): Int = this?.hashCode() ?: 0
