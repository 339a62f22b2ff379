package unnamed

import java.util.concurrent.atomic.AtomicInteger

internal inline var AtomicInteger.value: Int
    get() = get()
    set(value) {
        set(value)
    }
