package unnamed

/** Ints whose leading ones can be dropped or taken. */
internal interface IntRangeOps {
    fun drop(count: Int): IntRangeOps

    fun take(count: Int): IntRangeOps
}
