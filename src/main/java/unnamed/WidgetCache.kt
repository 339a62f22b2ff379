package unnamed

import com.cf.balalaper.widget.widgets.WidgetViewHolder

/**
 * The holder of each home-screen widget, kept between draws so that a holder's state (its loaded
 * images, its refresh intervals) lasts while the widget stays of the same type.
 */
object WidgetCache {

    private val holders = HashMap<String, Pair<String, WidgetViewHolder>>()

    @Synchronized
    fun get(widgetId: String, type: String): WidgetViewHolder? =
        holders[widgetId]?.takeIf { it.first == type }?.second

    @Synchronized
    fun put(widgetId: String, type: String, holder: WidgetViewHolder) {
        holders[widgetId] = Pair(type, holder)
    }

    @Synchronized
    fun remove(widgetId: String) {
        holders.remove(widgetId)
    }

    fun evict(widgetId: String) = remove(widgetId)
}
