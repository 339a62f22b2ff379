package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
public interface SelectInstance<in R> {

    public fun performAtomicTrySelect(desc: AtomicDesc): Any?

    public fun disposeOnSelect(handle: DisposableHandle)

    public fun handleException(exception: Throwable)

    public fun getCompletion(): Continuation<R>

    public fun completeResumeSelect(otherOp: LinkedListNode.PrepareOp?): Any?

    public val isSelected: Boolean
    public val isCancelled: Boolean
}
