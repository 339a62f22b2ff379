package unnamed

import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Creates a new instance of [Timer] configured according to the specified parameters.
 *
 * @param name the associated name of the timer's thread.
 * @param daemon if `true`, the associated thread will terminate when all non-daemon threads are terminated.
 */
@PublishedApi
internal fun newTimer(name: String?, daemon: Boolean): Timer =
        if (name == null)
            Timer(daemon)
        else
            Timer(name, daemon)

/**
 * Creates and starts a new instance of [Timer] configured according to the specified parameters in
 * fixed-rate, periodic mode with the given [initialDelay] and [period] values.
 *
 * @param name the associated name of the timer's thread.
 * @param daemon if `true`, the associated thread will terminate when all non-daemon threads are terminated.
 * @param initialDelay the delay in milliseconds before task is to be executed.
 * @param period period in milliseconds between subsequent executions.
 * @param action the task to be scheduled.
 */
public inline fun fixedRateTimer(name: String? = null, daemon: Boolean = false,
                                 initialDelay: Long = 0, period: Long, crossinline action: TimerTask.() -> Unit): Timer =
        newTimer(name, daemon).apply {
            scheduleTaskAtFixedRate(initialDelay, period, action)
        }

/**
 * Creates and starts a new instance of [Timer] configured according to the specified parameters at the given [startAt]
 * date and subsequent [period].
 *
 * @param name the associated name of the timer's thread.
 * @param daemon if `true`, the associated thread will terminate when all non-daemon threads are terminated.
 * @param startAt initial execution time.
 * @param period period in milliseconds between subsequent executions.
 * @param action the task to be scheduled.
 */
public inline fun timer(name: String? = null, daemon: Boolean = false,
                        startAt: Date, period: Long, crossinline action: TimerTask.() -> Unit): Timer =
        newTimer(name, daemon).apply {
            scheduleTask(startAt, period, action)
        }

/**
 * Creates a new [TimerTask] with the specified [action].
 *
 * @param action the task to be scheduled.
 */
public inline fun timerTask(crossinline action: TimerTask.() -> Unit): TimerTask =
        object : TimerTask() {
            override fun run() = action()
        }

/**
 * Creates and starts a new instance of [Timer] configured according to the specified parameters in
 * fixed-rate, periodic mode at the given [startAt] date and subsequent [period].
 *
 * @param name the associated name of the timer's thread.
 * @param daemon if `true`, the associated thread will terminate when all non-daemon threads are terminated.
 * @param startAt initial execution time.
 * @param period period in milliseconds between subsequent executions.
 * @param action the task to be scheduled.
 */
public inline fun fixedRateTimer(name: String? = null, daemon: Boolean = false,
                                 startAt: Date, period: Long, crossinline action: TimerTask.() -> Unit): Timer =
        newTimer(name, daemon).apply {
            scheduleTaskAtFixedRate(startAt, period, action)
        }

/**
 * Creates and starts a new instance of [Timer] configured according to the specified parameters in
 * periodic mode with the given [initialDelay] and [period] values.
 *
 * @param name the associated name of the timer's thread.
 * @param daemon if `true`, the associated thread will terminate when all non-daemon threads are terminated.
 * @param initialDelay the delay in milliseconds before task is to be executed.
 * @param period period in milliseconds between subsequent executions.
 * @param action the task to be scheduled.
 */
public inline fun timer(name: String? = null, daemon: Boolean = false,
                        initialDelay: Long = 0, period: Long, crossinline action: TimerTask.() -> Unit): Timer =
        newTimer(name, daemon).apply {
            scheduleTask(initialDelay, period, action)
        }

/**
 * Schedules the specified [action] for execution by this [Timer][this] after the specified [delay].
 *
 * See: [Timer.schedule]
 *
 * @param delay the delay in milliseconds before task is to be executed.
 * @param action the task to be scheduled.
 */
public inline fun Timer.scheduleTask(delay: Long, crossinline action: TimerTask.() -> Unit): TimerTask =
        timerTask(action).also { schedule(it, delay) }

/**
 * Creates a new [TimerTask] instance with the specified [action]
 * and schedules it for execution by this [Timer][this] after the specified [delay] and subsequent fixed [period].
 *
 * See: [Timer.schedule]
 *
 * @param delay the delay in milliseconds before task is to be executed.
 * @param period period in milliseconds between subsequent executions.
 * @param action the task to be scheduled.
 */
public inline fun Timer.scheduleTask(delay: Long, period: Long, crossinline action: TimerTask.() -> Unit): TimerTask =
        timerTask(action).also { schedule(it, delay, period) }

/**
 * Creates a new [TimerTask] instance with the specified [action]
 * and schedules it for execution by this [Timer][this] at the specified [startAt] date.
 *
 * See: [Timer.schedule]
 *
 * @param startAt initial execution time.
 * @param action the task to be scheduled.
 */
public inline fun Timer.scheduleTask(startAt: Date, crossinline action: TimerTask.() -> Unit): TimerTask =
        timerTask(action).also { schedule(it, startAt) }

/**
 * Creates a new [TimerTask] instance with the specified [action]
 * and schedules it for execution by this [Timer][this] at the specified [startAt] date and subsequent fixed [period].
 *
 * See: [Timer.schedule]
 *
 * @param startAt initial execution time.
 * @param period period in milliseconds between subsequent executions.
 * @param action the task to be scheduled.
 */
public inline fun Timer.scheduleTask(startAt: Date, period: Long, crossinline action: TimerTask.() -> Unit): TimerTask =
        timerTask(action).also { schedule(it, startAt, period) }

/**
 * Creates a new [TimerTask] instance with the specified [action]
 * and schedules it for execution by this [Timer][this] at the specified [startAt] date and subsequent fixed [period]
 * in fixed-rate mode.
 *
 * See: [Timer.scheduleAtFixedRate]
 *
 * @param startAt initial execution time.
 * @param period period in milliseconds between subsequent executions.
 * @param action the task to be scheduled.
 */
public inline fun Timer.scheduleTaskAtFixedRate(startAt: Date, period: Long, crossinline action: TimerTask.() -> Unit): TimerTask =
        timerTask(action).also { scheduleAtFixedRate(it, startAt, period) }

/**
 * Creates a new [TimerTask] instance with the specified [action]
 * and schedules it for execution by this [Timer] at fixed rate.
 *
 * See: [Timer.scheduleAtFixedRate]
 *
 * @param delay initial delay in milliseconds.
 * @param period period in milliseconds between subsequent executions.
 * @param action the task to be scheduled.
 */
public inline fun Timer.scheduleTaskAtFixedRate(delay: Long, period: Long, crossinline action: TimerTask.() -> Unit): TimerTask =
        timerTask(action).also { scheduleAtFixedRate(it, delay, period) }
