package unnamed

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * The in-process event bus (LiveEventBus) by key and value type, as EventReporter keeps it: values
 * of another type under the same key don't reach the observers.
 */
object EventBus2 {

    inline fun <reified T : Any> with(key: String): Observable<T> =
        LiveEventBus.get(T::class.java.simpleName + ':' + key, T::class.java)
}
