/*
 * Connects the platform's app-widget broadcasts to the app's widget rendering. The companion
 * builds a WidgetViewHolder from a widget's saved config (or one passed in) and loads it. Its
 * results pass through PendingIntentCallback, which adds a click intent that opens the main
 * activity, and then through WidgetUpdateCallback, which pushes the views to AppWidgetManager and
 * schedules the next refresh. When no holder can be built, a settings layout sized by WidgetType
 * is shown instead. The provider callbacks send create and options-changed broadcasts to
 * PaperAppWidgetEventHandler and clean up stored, cached and scheduled state for deleted ids.
 */
package com.calderio.balalaper.widget.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.Utils
import com.calderio.balalaper.widget.PaperAppWidgetEventHandler
import com.calderio.balalaper.widget.PaperWidgetRenderManager
import com.calderio.balalaper.widget.presister.WidgetBindingManager
import com.calderio.balalaper.widget.presister.WidgetDataStore
import com.cf.balalaper.widget.widgets.WidgetViewHolder
import com.wk.theme.R
import unnamed.ConfigJsonParser
import unnamed.EventTracker2
import unnamed.Logger5
import unnamed.DeviceInfo2
import unnamed.TriConsumer
import unnamed.WidgetCache
import unnamed.WidgetViewFactory2

/**
 * Each subclass fixes widgetType, which is used only as the fallback layout size when the options
 * change.
 */
open class WidgetProvider(private val widgetType: WidgetType) : AppWidgetProvider() {

    companion object WidgetHelper {

        /**
         * Runs only when createViewHolder gives null; with a null type the widget is left
         * untouched.
         */
        private fun showFallbackLayout(context: Context, manager: AppWidgetManager, appWidgetId: Int, type: WidgetType?) {
            if (type == null) return
            val remoteViews = RemoteViews(context.packageName, getLayoutResId(type))
            val pendingIntent = createLaunchPendingIntent(context, appWidgetId, type)
            remoteViews.setOnClickPendingIntent(R.id.widget_setting_layout, pendingIntent)
            manager.updateAppWidget(appWidgetId, remoteViews)
        }


        /**
         * The intent opens the activity whose action is the package name plus ".mainactivity". It
         * carries the widget id, the size name ("small" when size is null), the holder's default
         * title if a holder is given, and the tab name "Widget".
         */
        fun createLaunchPendingIntent(context: Context, appWidgetId: Int, size: WidgetType?, viewHolder: WidgetViewHolder? = null): PendingIntent {
            val intent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Utils.getApp().packageName + ".mainactivity"
                putExtra("com.cf.paper.extra_pending_app_widget_id", appWidgetId)
                putExtra("com.cf.paper.extra_pending_app_widget_size", size?.getSizeName() ?: "small")
                if (viewHolder != null) {
                    putExtra("com.cf.paper.extra_pending_app_widget_data", viewHolder.getDefaultTitle())
                }
                putExtra("extra_tab_name", "Widget")
            }
            // Offset the widget id so each widget gets its own request code
            return PendingIntent.getActivity(context, appWidgetId + 20210316, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }


        /**
         * The config comes from bindingElement or from the JSON stored under the decimal id
         * string. The result is null when the config, its size, its type or its data is null, or
         * when the factory returns null. The returned holder is only a handle: the rendered views
         * reach the caller through callback, wrapped so the click intent is added first.
         */
        fun createViewHolder(appWidgetId: Int, context: Context
                             , isCaroucesl: Boolean?, bindingElement: WidgetBindingManager? = null, callback: TriConsumer<Long, RemoteViews?, WidgetBindingManager?>): WidgetViewHolder? {
            val config = bindingElement
                    ?: ConfigJsonParser.fromJson(WidgetDataStore.getWidgetData("" + appWidgetId), WidgetBindingManager::class.java)
            if (config != null) {
                val widgetSize = config.size
                if (widgetSize != null) {
                    val widgetType = parseWidgetType(widgetSize)
                    val widgetLayoutType = config.type
                    if (widgetLayoutType != null) {
                        val data = config.data
                        if (data != null) {
                            val widgetViewHolder = WidgetViewFactory2.create(context, widgetType, widgetLayoutType, "" + appWidgetId)
                            if (widgetViewHolder != null) {
                                widgetViewHolder.loadWidget(WidgetRequest(data, DeviceInfo2.getDeviceInfo(context), appWidgetId, widgetType, isCaroucesl), PendingIntentCallback(callback, config, context, appWidgetId, widgetType, widgetViewHolder))
                                return widgetViewHolder
                            }
                        }
                    }
                }
            }
            return null
        }

        private fun getLayoutResId(widgetType: WidgetType?): Int {
            // An unknown size name, or a null type, falls back to the small layout.
            return when (widgetType?.getSizeName()) {
                "small" -> R.layout.widget_setting_layout
                "medium" -> R.layout.widget_setting_layout_medium
                "large" -> R.layout.widget_setting_layout_large
                else -> R.layout.widget_setting_layout
            }
        }

        /**
         * With the default null binding, the widget is rebuilt from its stored config. The type
         * argument matters only for the fallback layout.
         */
        fun updateWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int
                         , bindingElement: WidgetBindingManager? = null, type: WidgetType? = null, isCaroucesl: Boolean? = false) {
            val holder = createViewHolder(appWidgetId, context, isCaroucesl, bindingElement, WidgetUpdateCallback(appWidgetId, manager))
            if (holder == null) {
                showFallbackLayout(context, manager, appWidgetId, type)
            }
        }


        /**
         * Any unrecognised name, for example "tiny", maps to LITTE, the small size.
         */
        fun parseWidgetType(sizeName: String): WidgetType {
            return when (sizeName) {
                "small" -> WidgetType.LITTE
                "medium" -> WidgetType.MEDIUM
                "large" -> WidgetType.LARGE
                else -> WidgetType.LITTE
            }
        }

        /**
         * This is the inverse of parseWidgetType for the three known sizes.
         */
        fun WidgetType.getSizeName(): String {
            return when (this) {
                WidgetType.LITTE -> "small"
                WidgetType.MEDIUM -> "medium"
                WidgetType.LARGE -> "large"
            }
        }

        private class PendingIntentCallback(val callback: TriConsumer<Long, RemoteViews?, WidgetBindingManager?>
                                            , val binding: WidgetBindingManager?, val context: Context, val appWidgetId: Int, val size: WidgetType?, val viewHolder: WidgetViewHolder?) : TriConsumer<Int, Long, RemoteViews?> {

            /**
             * A viewId of 0 means the holder named no click target, so only the delay and views
             * are passed on.
             */
            override fun invoke(viewId: Int, nextRefreshDelay: Long, remoteViews: RemoteViews?) {
                if (remoteViews != null && viewId != 0) {
                    remoteViews.setOnClickPendingIntent(viewId, createLaunchPendingIntent(context, appWidgetId, size, viewHolder))
                }
                callback.invoke(nextRefreshDelay, remoteViews, binding)
            }
        }


        private class WidgetUpdateCallback(val appWidgetId: Int, val appWidgetManager: AppWidgetManager) : TriConsumer<Long, RemoteViews?, WidgetBindingManager?> {

            /**
             * A delay of 0 or less means no further refresh is scheduled. A positive delay
             * re-queues the widget by its id string together with its binding.
             */
            override fun invoke(nextRefreshDelay: Long, remoteViews: RemoteViews?, binding: WidgetBindingManager?) {
                if (remoteViews != null) {
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                }
                if (nextRefreshDelay > 0) {
                    PaperWidgetRenderManager.postSchedule("" + appWidgetId, nextRefreshDelay, binding!!)
                }
            }
        }
    }

    /**
     * The arguments are not used; the render manager is started for every widget it tracks.
     */
    private fun refreshWidgets(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray?) {
        PaperWidgetRenderManager.start()
    }

    /**
     * A null array becomes empty, so nothing is touched. Otherwise each id is passed as a decimal
     * string.
     */
    private fun clearWidgetData(context: Context?, appWidgetIds: IntArray?) {
        val ids = appWidgetIds ?: IntArray(0)
        val count = ids.size
        for (index in 0 until count) {
            val id = ids[index]
            WidgetDataStore.updateSnapshot("" + id)
        }
    }

    /**
     * Each deleted id is dropped from the view cache and from the render manager's schedule.
     */
    private fun releaseWidgets(appWidgetIds: IntArray?) {
        if (appWidgetIds == null) return
        val ids = appWidgetIds
        val count = appWidgetIds.size
        for (index in 0 until count) {
            val id = ids[index]
            WidgetCache.remove("" + id)
            PaperWidgetRenderManager.removeWidget("" + id)
        }
    }

    /**
     * The binding is null, so the stored config is used, and the provider's own type sizes any
     * fallback.
     */
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        updateWidget(context, appWidgetManager, appWidgetId, null, widgetType)
    }

    /**
     * Stored data is handled before the in-memory cache and the render manager's schedule are
     * released.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        clearWidgetData(context, appWidgetIds)
        releaseWidgets(appWidgetIds)
    }

    override fun onDisabled( context: Context?) {
        super.onDisabled(context);
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context);
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // The id is 0 when the broadcast carries no widget id extra.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        if (intent != null) {
            // The temp id defaults to "0" and the delete flag to true when the sender leaves them
            // out.
            if ("${context.packageName}.action_create_widget" == intent.action) {
                val tempWidgetId = intent.getStringExtra("temp_widget_id") ?: "0"
                val isDeleteWidget = intent.getBooleanExtra("is_delete_temp_widget", true)
                val jsonString = intent.getStringExtra("json_string")
                Logger5.log("[WidgetBroadcastReceiver] tempWidgetId=$tempWidgetId widgetId=$appWidgetId isDeleteWidget=$isDeleteWidget,jsonString=$jsonString")
                EventTracker2.track("SETTING_SUCCESS", 3)
                PaperAppWidgetEventHandler.instance.addWidget(tempWidgetId, "$appWidgetId", jsonString, isDeleteWidget)
                PaperWidgetRenderManager.start()
            } else if (AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED == intent.action) {
                val data: String = WidgetDataStore.getWidgetData("" + appWidgetId) ?: ""
                PaperAppWidgetEventHandler.instance.addWidget("-1", "" + appWidgetId, data, true)
                PaperWidgetRenderManager.start()
            }
        }
    }

    /**
     * Each id is logged on its own; the refresh itself is not limited to these ids.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (index in appWidgetIds.indices) {
            Logger5.log("onUpdate  appWidgetIds: ${appWidgetIds[index]}")
        }
        refreshWidgets(context, appWidgetManager, appWidgetIds)
    }

}
