package unnamed

/** The token that a closed channel holds, as [SendElement.resumeClosed] takes it. */
internal class Closed<in E>(val closeCause: Throwable?)
