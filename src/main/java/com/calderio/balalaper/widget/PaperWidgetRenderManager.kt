/*
 * Periodically re-renders bound app widgets from a background HandlerThread and posts each widget
 * update to the main thread. Each run of the loop rebuilds the task list from WidgetDataStore,
 * keeps only widgets currently placed by one of the listed providers, renders the tasks that are
 * due, and reposts itself after 60 ms or at the next whole second. postSchedule and removeWidget
 * queue list changes onto the worker thread, and a newly scheduled task restarts the loop if it
 * had stopped. The task list and the started flag live in the companion and the instance is a lazy
 * singleton, so all callers share one loop.
 */
package com.calderio.balalaper.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.calderio.balalaper.widget.presister.WidgetBindingManager
import com.calderio.balalaper.widget.presister.WidgetDataStore
import com.calderio.balalaper.widget.provider.WidgetProvider
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.ActionCallback
import unnamed.ConfigJsonParser

class PaperWidgetRenderManager : Runnable {
    private var hasRun = false
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private var pendingWidgetId = ""
    private var workerThread: HandlerThread? = null
    private var workerHandler: Handler? = null
    /**
     * Set by renderDueTasks: 60 ms while any task has a sub-second delay, otherwise the time left
     * until the next whole second.
     */
    private var nextDelayMillis: Long = 60
    /**
     * Cleared when a pass finds no tasks, which stops the loop until scheduleTask sets it again
     * and reposts run.
     */
    private var hasPending = true
    var runCount = 0

    override fun run() {
        if (!hasRun) {
            hasRun = true
        }
        runCount++
        reloadTasks()
        // If hasPending is false, run is not posted again, so the loop ends here.
        if (hasPending) {
            hasPending = renderDueTasks()
            val handler = workerHandler ?: return
            handler.postDelayed(this, nextDelayMillis)
        }
    }

    /**
     * Tasks are rebuilt from scratch on every pass. A task keeps its delay and next run time only
     * if a task with the same widget id existed before; otherwise it starts with a 60 ms delay and
     * nextRunTime 0. If the store or the set of placed widgets is empty, the list stays empty.
     */
    private fun reloadTasks() {
        val previousTasks = ArrayList(renderTasks)
        renderTasks.clear()
        try {
            val rawWidgets = WidgetDataStore.getWidgetIds()
            if (rawWidgets.isEmpty()) {
                return
            }
            val activeWidgetIds = getActiveWidgetIds(context)
            if (activeWidgetIds.isEmpty()) {
                return
            }
            for (rawWidget in rawWidgets) {
                // Entries whose data does not parse, whose id is empty, or whose widget is no
                // longer placed on the home screen are dropped.
                val config  = ConfigJsonParser.instance.parseObject(WidgetDataStore.getWidgetData(rawWidget),
                    WidgetBindingManager::class.java)
                if (config == null) {
                    continue
                }
                val id = config.id
                if (id==null||id.isEmpty()){
                    continue
                }
                if (!activeWidgetIds.contains(id)) {
                    continue
                }
                val previous = previousTasks.firstOrNull { it.widgetId == id }
                renderTasks.add(
                    RenderTask(
                        id,
                        previous?.delayMillis ?: 60,
                        previous?.nextRunTime ?: 0,
                        config
                    )
                )
            }
        } catch (iie: Exception) {
            // An exception stops the rebuild and leaves only the tasks added before it.
            iie.printStackTrace()
        }
    }

    /**
     * Returns false only for an empty list, and tasks with a non-positive delay are skipped.
     * Example: with only a 5000 ms task at time 12345, the next pass waits 13000 − 12345 = 655 ms.
     */
    private fun renderDueTasks(): Boolean {
        if (renderTasks.isEmpty()) {
            return false
        }
        var hasTaskSmallerThanInterval = false
        for (task in renderTasks) {
            if (task.delayMillis <= 0) {
                continue
            }
            if (task.delayMillis < 1000) {
                hasTaskSmallerThanInterval = true
            }
            if (isDue(task)) {
                task.nextRunTime = computeNextTime(task)
                // Widget views are updated on the main thread, while the due checks stay on the
                // worker thread.
                mainHandler.post {
                    renderWidget(this, task) // 调用静态触发
                }
            }
        }
        nextDelayMillis = if (hasTaskSmallerThanInterval) 60 else getDelayToNextSecond()
        return true
    }

    /**
     * Sub-second tasks render on every pass, whatever their nextRunTime.
     */
    private fun isDue(task: RenderTask): Boolean {
        if (task.delayMillis < 1000) {
            return true
        }
        return System.currentTimeMillis() >= task.nextRunTime
    }

    /**
     * Delays of a second or more count from the start of the current second, so those updates line
     * up on second boundaries. At 12345 with 5000 ms the next time is 17000, while a 500 ms task
     * gets 12845.
     */
    private fun computeNextTime(task: RenderTask): Long {
        var currentTime = System.currentTimeMillis()
        if (task.delayMillis >= 1000) {
            currentTime = currentTime / 1000 * 1000
        }
        return currentTime + task.delayMillis
    }

    private fun getDelayToNextSecond(): Long {
        val currentTime = System.currentTimeMillis()
        val nextSecondTime = (currentTime / 1000 + 1) * 1000
        return nextSecondTime - currentTime
    }

    private val context: Context
        get() {
            return Utils.getApp()
        }

    /**
     * widgetId must parse as an Int or toInt throws. Non-positive ids are ignored, and so is any
     * call made before the worker thread exists.
     */
    fun postSchedule(widgetId: String, delayMillis: Long,config: WidgetBindingManager){
        if (widgetId.toInt()<=0) {
            return
        }
        if (pendingWidgetId.isNotEmpty()) {
            pendingWidgetId = ""
        }
        val handler = workerHandler ?: return
        handler.post { scheduleTask(widgetId, delayMillis, config, this, handler) }
    }


    /**
     * Non-numeric or non-positive ids are ignored. Removal runs later on the worker thread; if the
     * widget is still stored and placed, the next reloadTasks adds it back.
     */
    fun removeWidgetLater(widgetId: String){
        try {
            if (widgetId.toInt()<=0) {
                return
            }
        }catch (e :Exception){
            return
        }
        pendingWidgetId = widgetId
        val handler = workerHandler ?: return
        handler.post{removeTask(widgetId)}
    }

    /**
     * When the loop is already running, the queued pass is removed before reposting, so only one
     * run callback stays queued; otherwise the worker is created.
     */
    fun start() {
        if (started) {
            val handler = workerHandler
            if (handler != null) {
                handler.removeCallbacks(this)
                handler.postDelayed(this, 60)
            } else {
                started = true
                startWorker()
                onWorkerIdle()
            }
        } else {
            started = true
            startWorker()
            onWorkerIdle()
        }
    }

    /**
     * Creates the thread and handler at most once and queues the first pass 60 ms later.
     */
    private fun startWorker() {
        if (workerThread != null) return
        if (workerHandler != null) return
        val thread = HandlerThread("com.cf.widget.render_thread")
        thread.start()
        workerThread = thread
        val handler = Handler(thread.looper)
        workerHandler = handler
        handler.postDelayed(this, 60)
    }

    /**
     * widgetId must be numeric because it is passed to the widget helper as an Int.
     */
    private fun updateWidget(task: RenderTask) {
        WidgetProvider.WidgetHelper.updateWidget(
            this.context,
            AppWidgetManager.getInstance(this.context),
            task.widgetId.toInt(),
            task.manager,
            isCaroucesl = true
        )
    }

    private fun onWorkerIdle() {}

    class WidgetIdFilter(val widgetId: String) : Transformer<RenderTask?, Boolean?> {
        override fun invoke(task: RenderTask?): Boolean? {
            return widgetId === task!!.widgetId
        }
    }

    interface Transformer<T, L> {
        fun invoke(value: T): L
    }

    class WidgetIdFilterIdentity(val widgetId: String) : Transformer<RenderTask?, Boolean?> {
        override fun invoke(task: RenderTask?): Boolean? {
            return task!!.widgetId === widgetId
        }
    }

    companion object {
        /**
         * Shared by every instance and used from both the worker thread and callers.
         * CopyOnWriteArrayList lets loops over it remove entries without
         * ConcurrentModificationException, because each loop walks a snapshot.
         */
        private var renderTasks = CopyOnWriteArrayList<RenderTask>()
        private var started = false

        private val factory: ActionCallback<PaperWidgetRenderManager> = PaperWidgetRenderManagerFactory

        /**
         * Created on first use of start, postSchedule or removeWidget.
         */
        private val instance :PaperWidgetRenderManager by lazy {
            factory.invoke()
        }

        fun start() {
            this.instance.start()
        }

        fun postSchedule(widgetId: String, delayMillis: Long,config: WidgetBindingManager ) {
            this.instance.postSchedule(widgetId,delayMillis,config)
        }

        fun removeWidget(widgetId: String){
            this.instance.removeWidgetLater(widgetId)
        }

        private fun renderWidget(manager: PaperWidgetRenderManager, o: RenderTask) {
            manager.updateWidget(o)
        }

        private fun scheduleTask(
            widgetId: String,
            delayMillis: Long,
            config: WidgetBindingManager,
            manager :PaperWidgetRenderManager,
            handler: Handler
        ) {
            // The new task replaces any existing task with the same widget id, and its first
            // render is one delay from now.
            val task = RenderTask(widgetId, delayMillis, 0, config)
            task.nextRunTime = manager.computeNextTime(task)
            for (i in renderTasks) {
                if(i.widgetId == widgetId){
                    renderTasks.remove(i)
                }
            }
            renderTasks.add(task)
            // Restarts a stopped loop by posting the manager itself as the next pass.
            if (!manager.hasPending) {
                manager.hasPending = true
                handler.post(manager)
            }
        }

        private fun removeTask(str: String) {
            for (task in renderTasks) {
                if(task.widgetId == str){
                    renderTasks.remove(task)
                }
            }
        }

        /**
         * Collects, as strings, the ids of widgets currently placed by each of the nine provider
         * classes.
         */
        fun getActiveWidgetIds(context: Context): List<String> {
            val providerClassNames = listOf<String>(
                "com.calderio.balalaper.widget.provider.PaperAppWidgetProvider",
                "com.calderio.balalaper.widget.provider.PaperAppWidgetMediumProvider",
                "com.calderio.balalaper.widget.provider.PaperAppWidgetLargeProvider",
                "com.calderio.balalaper.widget.provider.PaperAppWidgetProvider2",
                "com.calderio.balalaper.widget.provider.PaperAppWidgetMediumProvider2",
                "com.calderio.balalaper.widget.provider.PaperAppWidgetLargeProvider2",
                "com.calderio.balalaper.widget.provider.PaperAppWidgetProvider3",
                "com.calderio.balalaper.widget.provider.PaperAppWidgetMediumProvider3",
                "com.calderio.balalaper.widget.provider.PaperAppWidgetLargeProvider3"
            )
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds = ArrayList<String>()
            for (className in providerClassNames) {
                val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, className))
                val idsAsString = ArrayList<String>(ids.size)
                for (id in ids) {
                    idsAsString.add(id.toString())
                }
                widgetIds.addAll(idsAsString)
            }
            return widgetIds
        }
    }

    /**
     * nextRunTime is in epoch milliseconds; 0 makes a task due at once.
     */
    class RenderTask(val widgetId: String, val delayMillis: Long, var nextRunTime: Long, val manager: WidgetBindingManager) {
        override fun toString(): String {
            return "widgetId: "+widgetId+" delayMilliSeconds: "+delayMillis
        }}

    object PaperWidgetRenderManagerFactory : ActionCallback<PaperWidgetRenderManager> {
        override fun invoke(): PaperWidgetRenderManager {
            return PaperWidgetRenderManager()
        }
    }
}
