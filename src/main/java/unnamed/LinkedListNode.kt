package unnamed

/** A node of a channel's queue, as [SendElement] extends it; [PrepareOp] is a step that prepares a node. */
open class LinkedListNode {
    abstract class PrepareOp
}
