package unnamed

/** Something that can be called and returns an [R]. */
interface Callable<out R> {
    /** Whether it was declared as 'suspend'. */
    val isSuspend: Boolean
}
