package unnamed

/** A function that returns an [R]. */
interface FunctionType<out R>
