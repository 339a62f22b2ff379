package unnamed

/** What a channel hands an offered element to: a waiting receiver, or the closed token. */
internal interface ReceiveOrClosed<in E> {
    fun offerResult(): Symbol
}
