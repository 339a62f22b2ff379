package unnamed

internal object EmptyIntIterable : IntRangeOps, IntIterableSource {

    override fun iterator(): Iterator<Int> = EmptyIterators.EMPTY

    override fun drop(count: Int): EmptyIntIterable = this

    override fun take(count: Int): EmptyIntIterable = this

}
