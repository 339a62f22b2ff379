package unnamed

/** An atomic operation's description, as [SelectInstance.performAtomicTrySelect] takes it. */
abstract class AtomicDesc
