/*
 * Turns a pending widget request into a bind-update start of PaperWidgetService and, when asked,
 * finishes the hosting activity with the widget id as its result. addWidget merges optional JSON
 * extras into a per-instance map, adds the id, serializes the map and starts the service.
 * flushPendingWidget replays the data stored by setPending once a positive appWidgetId exists.
 * State lives in instance fields, and each read of instance builds a new handler, so setPending
 * and flushPendingWidget only see each other when they are called on the same kept reference.
 */
package com.calderio.balalaper.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calderio.balalaper.widget.presister.SnapshotManager
import com.calderio.balalaper.widget.presister.WidgetDataStore
import com.calderio.balalaper.widget.provider.WidgetProvider
import com.calderio.balalaper.widget.provider.WidgetType
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedHashMap
import unnamed.ActionCallback
import unnamed.ConfigJsonParser

/**
 * 管理对widget进行添加的回调
 */
class PaperAppWidgetEventHandler {
    private var appWidgetId = 0
    private var enabled = false
    /**
     * Held weakly so the handler does not keep a finished activity alive; finishWithResult does
     * nothing once the reference is cleared.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var pendingWidgetId: String? = null
    private val widgetSize = "small"
    private val extras: MutableMap<String, Any> = LinkedHashMap()

    private var pendingData = ""
    private var pendingFlag = false

    fun onIdle() {}

    /**
     * Stores data for flushPendingWidget; a later call overwrites the earlier one.
     */
    fun setPending(data: String, flag: Boolean){
        pendingData = data
        pendingFlag = flag
    }

    private val context: Context
        get() {
            return Utils.getApp()
        }

    /**
     * Deletes both the stored widget record and its snapshot for this id.
     */
    private fun persistWidget(widgetId: String) {
        WidgetDataStore.removeWidget(widgetId)
        SnapshotManager.removeSnapshot(widgetId)
    }

    /**
     * Falls back to LITTE when no data is stored, when there is no "size" entry, or when
     * parseWidgetType returns null; a "size" value that is not a String makes the cast throw.
     */
    private fun resolveWidgetType(widgetId: String): WidgetType {
        var widgetType = WidgetType.LITTE
        val json = WidgetDataStore.getWidgetData(widgetId)
        if (json == null) {
            return widgetType
        }
        val data = ConfigJsonParser.instance.parseToMap(json)
        val sizeObj = data?.get("size") as String?
        if (sizeObj != null) {
            widgetType = WidgetProvider.WidgetHelper.parseWidgetType(sizeObj) ?: widgetType
        }
        return widgetType
    }

    private fun sendBindUpdate(
        widgetId: String,
        data: String
    ): Boolean {
        // Always reports true, because the result of startService is not checked.
        val intent = Intent(context, PaperWidgetService::class.java)
        intent.action = "com.cf.balalaper.widget.render.ACTION_BIND_UPDATE_WIDGET"
        intent.putExtra("widgetId", widgetId)
        intent.putExtra("data", data)
        Utils.getApp().startService(intent)
        return true
    }

    /**
     * Pending data is cleared in both branches, so a flush tried before appWidgetId is positive
     * drops the request instead of keeping it for later.
     */
    fun flushPendingWidget(): Boolean {
        if (appWidgetId > 0 && pendingData.length > 0) {
            addWidget(pendingData, appWidgetId.toString() + "", "", pendingFlag)
            pendingData = ""
            pendingFlag = false
            return true
        } else {
            pendingData = ""
            pendingFlag = false
            return false
        }
    }

    /**
     * Entries from extraJson overwrite keys of the same name, and extras is never cleared, so keys
     * from earlier calls on this instance carry over. "id" is set last so it always wins. A null
     * serialization ends the call before the service is started.
     */
    fun addWidget(widgetId: String, id: String, extraJson: String, needsPersist: Boolean) {

        if (!TextUtils.isEmpty(extraJson)) {
            val extraData = JSON.parseObject(extraJson)
            for ((key, value) in HashMap(extraData)) {
                extras[key] = value
            }
        }
        extras["id"] = id
        val json = ConfigJsonParser.instance.toJsonString(this.extras) ?: return
        sendBindUpdate(id, json)
        // widgetId is parsed only when needsPersist is true, because && short-circuits; a
        // non-numeric value then throws NumberFormatException.
        if (needsPersist && (widgetId.toInt() < 0)) {
            persistWidget(widgetId)
        }
        ToastUtils.showShort("添加widget")
    }

    /**
     * Returns without effect when appWidgetId is 0 or the activity has been collected; otherwise
     * it reports RESULT_OK with "appWidgetId" and closes the activity.
     */
    fun finishWithResult() {
        if (!hasWidgetId()) {
            return
        }
        val resultIntent = Intent()
        resultIntent.putExtra("appWidgetId", appWidgetId)
        val activity = activityRef?.get() ?: return
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

    fun hasWidgetId(): Boolean {
        return appWidgetId != 0
    }

    companion object {
        private val factory: ActionCallback<PaperAppWidgetEventHandler> = PaperAppWidgetEventHandlerFactory

        // Every access builds a fresh handler through the factory.
        val instance: PaperAppWidgetEventHandler
            get() = factory.invoke()
    }

    object PaperAppWidgetEventHandlerFactory : ActionCallback<PaperAppWidgetEventHandler> {
        override fun invoke(): PaperAppWidgetEventHandler {
            return PaperAppWidgetEventHandler()
        }
    }
}
