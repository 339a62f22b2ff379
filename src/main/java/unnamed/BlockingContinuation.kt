package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A continuation whose [await] blocks the calling thread until the coroutine has finished. */
internal class BlockingContinuation : Continuation<Unit> {
    private val lock = Object()
    private var result: kotlin.Result<Unit>? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: kotlin.Result<Unit>) = synchronized(lock) {
        this.result = result
        lock.notifyAll()
    }

    /** Waits for the coroutine's end; rethrows what it failed with. */
    fun await() = synchronized(lock) {
        while (true) {
            val done = result
            if (done == null) {
                lock.wait()
            } else {
                done.getOrThrow()
                return
            }
        }
    }
}
