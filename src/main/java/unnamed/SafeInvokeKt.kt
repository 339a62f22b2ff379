package unnamed

inline fun <reified T> Any?.ifType(thes: (T) -> Unit) {
    if (this != null) {
        if (this is T) {
            thes(this)
        }
    }
}

fun safeRun(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.message
    }
}
