package unnamed

/**
 * 表示闭合区间[start .. endInclusive]。
 */
public interface ClosedRange<T: Comparable<T>> {
    /**
     * Minimum value in the range.
     */
    public val start: T

    /**
     * Maximum value in the range.
     */
    public val endInclusive: T

    public operator fun contains(value: T): Boolean {
        return value >= start && value <= endInclusive
    }

    public fun isEmpty(): Boolean {
        return start > endInclusive
    }
}
