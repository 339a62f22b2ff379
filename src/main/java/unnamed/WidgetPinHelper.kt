/*
 * Asks the launcher to pin the DailyWallpaperWidget and can disable that widget's component. Both
 * public pin entry points give up when SdkConfig.getPlatforms() is non-empty. pinWidgetWithLimit
 * also keeps a per-day attempt counter through Logger and checks FeatureFlags and DeviceUtils
 * before it records the attempt and calls requestPinWidget. requestPinWidget only asks the system
 * on Android O or later, on ROMs that RomUtils reports as Oppo, OnePlus or Huawei, and only when
 * AppWidgetManager reports pin support.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.wk.wallpaper.widget.DailyWallpaperWidget

/**
 * Pins a desktop widget using the system API on supported OEM ROMs.
 */
object WidgetPinHelper {

    /** The helper itself, for Java callers (WidgetPinHelper.instance). */
    @JvmField
    val instance: WidgetPinHelper = this

    fun getInstance(): WidgetPinHelper = this

    private fun requestPinWidget(context: Context): Boolean {
        // Pin requests need API 26, and other ROMs get false whatever AppWidgetManager would
        // report.
        val isRequestPinAppWidgetSupported = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (RomUtils.isOppo() || RomUtils.isOneplus() || RomUtils.isHuawei())) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.isRequestPinAppWidgetSupported()
        } else {
            false
        }
        if (isRequestPinAppWidgetSupported) {
            val action = StringDecryptor.decrypt("")
            val intent = Intent(context, DailyWallpaperWidget::class.java)
            intent.setAction(action)
            // The tracking hooks wrap getBroadcast with the same context, request code, intent and
            // flags, one call before it and one after.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            // The system sends this broadcast to DailyWallpaperWidget after the user accepts the
            // pin. FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras.
            val successCallback = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(successCallback, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            try {
                val extras = Bundle()
                val componentName = ComponentName(context, DailyWallpaperWidget::class.java)
                // An exception from this request or from the tracking call after it makes the
                // method return false.
                AppWidgetManager.getInstance(context).requestPinAppWidget(componentName, extras, successCallback)
                val eventName = StringDecryptor.decrypt("")
                val params = StringDecryptor.decrypt("")
                EventTracker3.track(eventName, params)
            } catch (e: Exception) {
                val messagePrefix = StringDecryptor.decrypt("")
                messagePrefix + e.message
                return false
            }
            // True means the request reached the system, not that the user placed the widget.
            return true
        } else {
            return false
        }
    }

    fun disableWidget() {
        val componentName = ComponentName(Utils.getApp(), DailyWallpaperWidget::class.java)
        try {
            // DONT_KILL_APP keeps the app process alive while the component is disabled, and the
            // catch below hides any failure from callers.
            val newState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            Utils.getApp().packageManager.setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP)
        } catch (e: Exception) {
            val messagePrefix = StringDecryptor.decrypt("")
            messagePrefix + e.message
        }
    }

    fun tryPinWidget(context: Context): Boolean {
        val reqPinPlatform = SdkConfig.getPlatforms()
        // A non-empty platform list blocks pinning before any system call.
        if (reqPinPlatform.isNotEmpty()) {
            return false
        }
        val didPin = requestPinWidget(context)
        return didPin
    }

    fun pinWidgetWithLimit(context: Context): Boolean {
        val reqPinTimeKey = StringDecryptor.decrypt("")
        // A missing timestamp reads as 0 and a missing count reads as 0.
        val lastReqPinTime = Logger.getLong(reqPinTimeKey, 0)
        val currentTime = System.currentTimeMillis()
        val isSameDay = DateTimeUtils.isSameDay(lastReqPinTime, currentTime)
        val reqPinTimeLimitKey = StringDecryptor.decrypt("")
        var reqPinTimeLimit = Logger.getInt(reqPinTimeLimitKey, 0)
        // The count resets on a new day. For example, a stored 2 from yesterday becomes 0, so the
        // request goes ahead and 1 is saved.
        if (!isSameDay) {
            reqPinTimeLimit = 0
        }
        // This allows two attempts per day. With stored counts 0 and then 1 the method proceeds,
        // and once 2 is stored it returns false.
        if (reqPinTimeLimit > 1) {
            return false
        }
        val reqPinPlatform = SdkConfig.getPlatforms()
        if (reqPinPlatform.isNotEmpty()) {
            return false
        }

        // Pinning is refused only when the flag is off and the device is restricted.
        if (!FeatureFlags.isEnabled() && DeviceUtils.isRestricted()) {
            return false
        }

        // The attempt is recorded before the request, so an unsupported or failed request still
        // counts toward the daily limit.
        Logger.putLong(reqPinTimeKey, System.currentTimeMillis())
        Logger.putInt(reqPinTimeLimitKey, reqPinTimeLimit + 1)
        val didPin = requestPinWidget(context)
        return didPin
    }
}
