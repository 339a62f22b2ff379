package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class StopwatchTimer {

    private static final int MSG_TICK = 1;

    private final long durationMillis;

    private final long intervalMillis;

    private long accumulatedTime = 0;

    private long startTime;

    private boolean paused = false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (StopwatchTimer.this) {
                if (paused) {
                    return;
                }
                long lastTime = StopwatchTimer.this.startTime;
                StopwatchTimer.this.startTime = SystemClock.elapsedRealtime();
                accumulatedTime += (StopwatchTimer.this.startTime - lastTime);
                if (durationMillis <= accumulatedTime) {
                    onFinish(StopwatchTimer.this.accumulatedTime);
                } else {
                    onTick(StopwatchTimer.this.accumulatedTime);
                    long delayMills = durationMillis - accumulatedTime > intervalMillis ? StopwatchTimer.this.startTime + intervalMillis - SystemClock.elapsedRealtime() - accumulatedTime % intervalMillis : durationMillis - StopwatchTimer.this.accumulatedTime;
                    // take care of the period to be in the sync
                    while (delayMills < 0) delayMills += intervalMillis;
                    sendMessageDelayed(obtainMessage(MSG_TICK), delayMills);
                }
            }
        }
    };

    public StopwatchTimer(long durationMillis, long intervalMillis) {
        this.durationMillis = durationMillis;
        this.intervalMillis = intervalMillis;
    }

    public synchronized StopwatchTimer resume() {
        handler.removeMessages(MSG_TICK);
        long lastTime = startTime;
        startTime = SystemClock.elapsedRealtime();
        if (!paused) {
            accumulatedTime += (startTime - lastTime);
        }
        paused = false;
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    public synchronized final long getElapsedTime() {
        return paused ? accumulatedTime : accumulatedTime + SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * Start the timer.
     */
    public synchronized StopwatchTimer start() {
        paused = false;
        if (durationMillis <= accumulatedTime) {
            onFinish(accumulatedTime);
            return this;
        }

        startTime = SystemClock.elapsedRealtime();
        handler.removeMessages(MSG_TICK);
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    public synchronized void pause() {
        paused = true;
        if (handler.hasMessages(MSG_TICK)) {
            long lastTime = startTime;
            startTime = SystemClock.elapsedRealtime();
            accumulatedTime += (startTime - lastTime);
        }
        handler.removeMessages(MSG_TICK);
    }

    public synchronized void reset() {
        accumulatedTime = 0;
        paused = false;
    }

    /**
     * Callback invoked on every interval of {@code intervalMillis}.
     *
     * @param elapsedTime accumulated time since timer start.
     */
    public abstract void onTick(long elapsedTime);

    /**
     * Callback invoked when pass the {@code durationMillis}.
     *
     * @param elapsedTime accumulated time since timer start.
     */
    public abstract void onFinish(long elapsedTime);

}
