package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.calderio.balalaper.widget.provider.PaperAppWidgetLargeProvider
import com.calderio.balalaper.widget.provider.PaperAppWidgetMediumProvider
import com.calderio.balalaper.widget.provider.PaperAppWidgetProvider

/**
 * Adds a theme widget to the home screen: asks the launcher to pin the widget provider of the
 * widget's size; once placed, the launcher's callback reaches the provider as action_create_widget
 * with the new widget's id and the widget's record, which the provider stores and draws.
 */
class WidgetSupport {
    companion object {

        /** Whether the launcher takes pin requests (else the user adds the widget by hand). */
        fun check(context: Context): Boolean = AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported

        fun report(activity: Activity, json: String?, params: String, tempWidgetId: String, deleteTempWidget: Boolean) {
            val provider = when (ConfigJsonParser.parseMap(json)?.get("size")) {
                "medium" -> PaperAppWidgetMediumProvider::class.java
                "large" -> PaperAppWidgetLargeProvider::class.java
                else -> PaperAppWidgetProvider::class.java
            }
            val created = Intent(activity.packageName + ".action_create_widget")
                .setClass(activity, provider)
                .putExtra("temp_widget_id", tempWidgetId)
                .putExtra("is_delete_temp_widget", deleteTempWidget)
                .putExtra("json_string", json)
            // the launcher fills in the new widget's id
            val mutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            val callback = PendingIntent.getBroadcast(activity, tempWidgetId.hashCode(), created,
                PendingIntent.FLAG_UPDATE_CURRENT or mutable)
            AppWidgetManager.getInstance(activity).requestPinAppWidget(ComponentName(activity, provider), null, callback)
            EventTracker3.track(params)
        }
    }
}
