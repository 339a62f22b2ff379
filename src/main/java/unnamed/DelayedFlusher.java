package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class DelayedFlusher implements EventSink, Runnable, FlushScheduler {
    private static final int BATCH_SIZE = 20;
    private static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15L);
    private final EventAggregator aggregator;
    private volatile boolean scheduled;
    private Handler handler;

    public DelayedFlusher(JsonCallback sink) {
        this.aggregator = new EventAggregator(sink, this);
        this.handler = DebugLog.createHandler(StringDecryptor.decrypt(""));
        this.aggregator.start();
        this.aggregator.setBatchSize(1);
        this.schedule(1);
    }

    public void cancelPending() {
        if (this.scheduled && this.handler != null) {
            this.handler.removeCallbacks(this);
            this.handler = null;
        }

    }

    @Override
    public void flush() {
        this.aggregator.flushAll();
    }

    @Override
    public void log(String event, JSONObject data) {
        this.aggregator.addEvent(event, data);
        this.aggregator.setBatchSize(20);
        this.schedule(3);
    }

    @Override
    public void schedule(int delayMultiplier) {
        DebugLog.info(StringDecryptor.decrypt("") + delayMultiplier);
        if (!this.scheduled) {
            this.scheduled = true;
            DebugLog.info(StringDecryptor.decrypt("") + delayMultiplier);
            this.handler.postDelayed(this, DELAY_MILLIS);
        }

    }

    public void addEntry(JSONObject entry) {
        this.aggregator.append(entry);
    }

    @Override
    public void run() {
        this.scheduled = false;
        this.aggregator.flushAll();
    }
}
