package unnamed

import android.content.Context
import com.calderio.balalaper.widget.provider.WidgetType
import com.cf.balalaper.widget.widgets.WidgetLargeRegister
import com.cf.balalaper.widget.widgets.WidgetMediumRegister
import com.cf.balalaper.widget.widgets.WidgetSmallRegister
import com.cf.balalaper.widget.widgets.WidgetViewHolder

/**
 * The holder that draws a home-screen widget of the size and type: from its size's registry, named
 * by the widget id, and kept in WidgetCache for the widget's next draws. Null for an unknown type.
 */
object WidgetViewFactory2 {

    @JvmStatic
    fun create(context: Context, size: WidgetType, type: String, widgetId: String): WidgetViewHolder? {
        WidgetCache.get(widgetId, type)?.let { return it }
        val registry = when (size) {
            WidgetType.LITTE -> WidgetSmallRegister.getRegistry()
            WidgetType.MEDIUM -> WidgetMediumRegister.getRegistry()
            WidgetType.LARGE -> WidgetLargeRegister.getRegistry()
        }
        val holder = registry[type]?.invoke(context, widgetId) ?: return null
        WidgetCache.put(widgetId, type, holder)
        return holder
    }
}
