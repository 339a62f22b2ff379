package unnamed

internal abstract class SendElement<in E> : LinkedListNode(), ReceiveOrClosed<E> {
    override fun offerResult(): Symbol = OFFER_SUCCESS
    abstract fun resumeClosed(closed: Closed<*>)
    open fun onCancellationHandler(value: E): ((Throwable) -> Unit)? = null
}
