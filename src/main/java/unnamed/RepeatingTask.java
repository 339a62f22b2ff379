package unnamed;

import android.os.Handler;
import android.os.Message;

public class RepeatingTask {
    /**
     * Message codes handled by {@link TickHandler}.
     */
    private static final int MSG_RESTART = 0;
    private static final int MSG_START = 1;
    private static final int MSG_RESUME = 2;
    private static final int MSG_TICK = 3;

    private long initialDelay;
    private long period;

    private Runnable task;

    private PrefsStore prefs = new PrefsStore(SdkFacade.getApplication(), StringDecryptor.decrypt(""));

    private Handler handler = new TickHandler();

    private boolean hasStarted = prefs.getBoolean(StringDecryptor.decrypt(""), false);
    private boolean stopped = true;


    /**
     * Schedules the ticks and runs the task on each one.
     */
    public class TickHandler extends Handler {

        private TickHandler() {
        }

        @Override
        public void handleMessage (Message msg) {
            switch (msg.what) {
                case MSG_TICK :
                    //run the task
                    getTask(RepeatingTask.this).run();

                    //the first tick carries the initial delay; mark the task as started then
                    if (msg.arg1 == getInitialDelay(RepeatingTask.this)) {
                        markStarted(RepeatingTask.this);
                    }
                    if (!stopped) {
                        sendEmptyMessageDelayed(MSG_TICK, getPeriod(RepeatingTask.this));
                    }
                    break;
                case MSG_START :
                    //first tick after the initial delay, tagged with that delay
                    Message next = Message.obtain();
                    next.what = MSG_TICK;
                    next.arg1 = (int)getInitialDelay(RepeatingTask.this);

                    sendMessageDelayed(next, getInitialDelay(RepeatingTask.this));
                    break;
                case MSG_RESTART :
                    //clear out pending ticks and send a new one
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(RepeatingTask.this));
                    break;
                case MSG_RESUME :
                    //schedule the next tick after one period
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(RepeatingTask.this));
                    break;
            }
        }
    }

    private void saveStarted () {
        hasStarted = true;
        prefs.putBoolean(StringDecryptor.decrypt(""), true);
    }

    /**
     * Get the task to run.
     */
    public static Runnable getTask (RepeatingTask that) {
        return that.task;
    }

    /**
     * Get the delay period.
     * @return the period of delay between ticks
     */
    public static long getPeriod (RepeatingTask that) {
        return that.period;
    }

    /**
     * Get the delay before the first tick.
     */
    public static long getInitialDelay (RepeatingTask that) {
        return that.initialDelay;
    }

    /**
     * Mark the task as started in memory and in the preferences.
     */
    public static void markStarted (RepeatingTask that) {
        that.saveStarted();
    }

    /**
     * Stop the ticker and remove pending ticks.
     */
    public void stop () {
        handler.removeCallbacksAndMessages(null);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        stopped = true;
    }

    /**
     * Start the ticker if it is stopped. The first run ever waits for the
     * initial delay, later starts wait one period.
     */
    public void start () {
        //wake up the handler if it's stopped
        if (stopped) {
            if (!hasStarted) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }

        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        stopped = false;
    }

    /**
     * Stop the ticker, run the task once immediately and mark it as started.
     */
    public void runOnce () {
        stop();
        task.run();
        if (!hasStarted) {
            saveStarted();
        }
    }

    /**
     * Schedule a repeating task. It'll run for the first time after
     * <code>initial</code> milliseconds and repeat after <code>everyMillis</code>
     * milliseconds until {@link #stop()} is called.
     * @param task the task to run
     * @param initial the initial delay of the first run
     * @param everyMillis the time period until each consequent run
     */
    public void schedule (Runnable task, long initial, long everyMillis) {
        this.task = task;
        this.initialDelay = initial;
        this.period = everyMillis;

        start();
    }

}
