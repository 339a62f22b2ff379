package unnamed

/** Iterators over nothing. */
internal object EmptyIterators {
    val EMPTY: Iterator<Nothing> = emptyList<Nothing>().iterator()
}
