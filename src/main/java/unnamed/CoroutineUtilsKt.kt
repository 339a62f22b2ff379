@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.YieldContext
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.yieldUndispatched

internal fun CoroutineContext.checkActive() {
    val job = get(Job)
    if (job != null && !job.isActive) throw job.getCancellationException()
}

internal suspend fun yieldNow(): Unit = suspendCoroutineUninterceptedOrReturn sc@{ completion ->
    val context = completion.context
    // Always cancellable
    context.checkActive()
    val dispatched = completion.intercepted() as? DispatchedContinuation<Unit> ?: return@sc Unit
    if (dispatched.dispatcher.isDispatchNeeded(context)) {
        dispatched.dispatchYield(context, Unit)
    } else {
        // The yield marker tells whether the dispatcher ran the task in place
        val yieldContext = YieldContext()
        dispatched.dispatchYield(context + yieldContext, Unit)
        if (yieldContext.dispatcherWasUnconfined) {
            return@sc if (dispatched.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
        }
    }
    COROUTINE_SUSPENDED
}
