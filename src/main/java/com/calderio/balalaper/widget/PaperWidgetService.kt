/*
 * Keeps a foreground service alive to drive home-screen widget rendering and to apply widget
 * commands that arrive as start intents. onCreate registers a silent notification channel on API
 * 26+ and enters the foreground with notification 100. Every onStartCommand replaces the
 * one-second timer that calls PaperWidgetRenderManager.start and then branches on the intent
 * action. A bind stores the config through WidgetDataStore and redraws, an unbind clears cached
 * and render state and redraws with a size, and a click is passed on. onDestroy cancels the
 * notification and timer, then asks for the service to be started again.
 */
package com.calderio.balalaper.widget

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.blankj.utilcode.util.Utils
import com.calderio.balalaper.widget.presister.WidgetBindingManager
import com.calderio.balalaper.widget.presister.WidgetDataStore
import com.calderio.balalaper.widget.provider.WidgetProvider
import com.calderio.balalaper.widget.provider.WidgetType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.wk.theme.R
import java.util.Timer
import java.util.TimerTask
import unnamed.ClickActionHandler
import unnamed.ConfigJsonParser
import unnamed.WidgetCache

class PaperWidgetService : Service() {
    /**
     * On API 26+ startForegroundService obliges the service to call startForeground shortly after
     * starting, which onCreate does.
     */
    class ServiceLauncher {
        fun start(context: Context) {
            val intent = Intent(context, PaperWidgetService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    companion object {
        val launcher = ServiceLauncher()
    }

    /**
     * Used as the notification channel id, not as the numeric notification id, which is 100.
     */
    private val notificationId = "PaperWidgetNotificationID"

    private val channelName = "PaperWidgetNotification"

    private var notificationManager: NotificationManager? = null

    private var timer: Timer? = null

    /**
     * The tap target is an implicit activity intent whose action is the app package name plus
     * ".mainactivity", opened in a new task.
     */
    private fun buildForegroundNotification(): Notification {
        val notificationIntent = Intent()
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        notificationIntent.action = "${Utils.getApp().packageName}.mainactivity"
        val builder: Notification.Builder =
            Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(this.getString(R.string.widget_notification_desc))
                .setContentText(this.getString(R.string.app_name))
        val appContext = applicationContext
        // The analytics hook runs before and after PendingIntent.getActivity with the same
        // arguments, and the second call also receives the created PendingIntent.
        PushAutoTrackHelper.hookIntentGetActivity(
            appContext,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val pendingIntent = PendingIntent.getActivity(
            appContext,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            pendingIntent,
            appContext,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setContentIntent(pendingIntent).setOngoing(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must equal the id of the channel created in onCreate, or the notification has no
            // channel on API 26+.
            builder.setChannelId(notificationId)
        }
        return builder.build()
    }

    /**
     * Redraws only widgets that PaperWidgetRenderManager reports as active, and the id must be a
     * numeric string because toInt throws NumberFormatException otherwise.
     */
    private fun refreshWidget(id: String, config: WidgetBindingManager? = null, size: WidgetType? = null) {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        if (PaperWidgetRenderManager.getActiveWidgetIds(this).contains(id)) {
            WidgetProvider.WidgetHelper.updateWidget(this, appWidgetManager, id.toInt(), config, size)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val TAG = "${PaperWidgetService::class.java.simpleName}-onCreate"
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationId,
                channelName,
                NotificationManager.IMPORTANCE_NONE
            )
            notificationManager?.createNotificationChannel(channel)
        }
        // Id 100 is the same id that onDestroy cancels.
        startForeground(100, buildForegroundNotification())
    }

    override fun onDestroy() {
        super.onDestroy()
        val TAG = "${PaperWidgetService::class.java.simpleName}-onDestroy"
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(100)
        timer?.cancel()
        timer = null
        // Requests a new start after cleanup, so a fresh instance runs onCreate and enters the
        // foreground again.
        startService(Intent(applicationContext, PaperWidgetService::class.java))
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        val action = intent?.action
        val TAG = "${PaperWidgetService::class.java.simpleName}-onStartCommand，action=${action ?: ""}"
        // Cancelling first keeps repeated start commands from stacking timers; each command
        // restarts the schedule, with the first tick after 1000 ms and then one every 1000 ms, on
        // the Timer's background thread.
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val TAG = "${this::class.java.simpleName}-Timer"
                PaperWidgetRenderManager.start()
            }
        }, 1000, 1000)
        when (action) {
            "com.cf.balalaper.widget.render.ACTION_BIND_UPDATE_WIDGET" -> {
                // The non-null assertion holds because action is only non-null when intent is
                // non-null.
                val id = intent!!.getStringExtra("widgetId")
                val config = intent.getStringExtra("data")
                if (id != null && config != null) {
                    // The raw JSON is stored under the widget id, then parsed into
                    // WidgetBindingManager for the immediate redraw.
                    WidgetDataStore.saveWidget(id, config)
                    val cfg = ConfigJsonParser.parse<WidgetBindingManager>(config, WidgetBindingManager::class.java)
                    refreshWidget(id, cfg)
                }
                // Runs even when id or config is missing; it sends this service an intent with no
                // action, which only reschedules the timer.
                launcher.start(this)
            }

            "com.cf.balalaper.widget.render.ACTION_UNBIND_UPDATE_UPTIME" -> {
                val id = intent!!.getStringExtra("widgetId")
                // If the extra is missing, the size falls back to WidgetType.LITTE.
                val size = intent.getSerializableExtra("size_type") as WidgetType? ?: WidgetType.LITTE
                // An early return still reports START_STICKY.
                if (id == null) {
                    return START_STICKY
                }
                // Cached data and render state are dropped before the redraw, which passes only a
                // size and no config.
                WidgetCache.evict(id)
                PaperWidgetRenderManager.removeWidget(id)
                refreshWidget(id, size = size)
            }

            "action_handle_click" -> ClickActionHandler.handleClick(this, intent!!)
        }
        // START_STICKY lets the system recreate the service after it is killed, usually with a
        // null intent, so only the timer is scheduled.
        return START_STICKY
    }
}
