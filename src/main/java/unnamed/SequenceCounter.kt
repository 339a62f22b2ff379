/*
 * Hands out increasing Long numbers atomically, with no locking across threads.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater

class SequenceCounter {
    companion object {
        /**
         * The updater finds the volatile Long field by the name "number", so renaming that field
         * breaks class initialization.
         */
        private val NUMBER_UPDATER: AtomicLongFieldUpdater<SequenceCounter> =
            AtomicLongFieldUpdater.newUpdater(
                SequenceCounter::class.java, "number"
            )
    }

    @Volatile
    private var number: Long = 1

    fun nextNumber(): Long {
        // The field starts at 1, so the first call returns 2.
        return NUMBER_UPDATER.incrementAndGet(this)
    }
}
