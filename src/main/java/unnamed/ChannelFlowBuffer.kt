@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

/**
 * Channel flow operator that collects the upstream flow unchanged.
 */
internal class ChannelFlowBuffer<T>(flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND) :
    ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {

    override fun create(context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelFlowBuffer(flow, context, capacity, onBufferOverflow)

    override fun dropChannelOperators(): Flow<T>? = flow

    override suspend fun flowCollect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }


}
