package unnamed

/** A source of ints that can be iterated. */
internal interface IntIterableSource {
    operator fun iterator(): Iterator<Int>
}
