package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects events and hands them to the sink in batches: once started, a batch goes out when it
 * reaches the batch size, else the scheduler is asked for a later flush; flushAll sends what is
 * collected.
 */
public final class EventAggregator {
    private final JsonCallback sink;
    private final FlushScheduler scheduler;
    private final List<JSONObject> pending = new ArrayList<>();
    private int batchSize = 1;
    private boolean started;

    public EventAggregator(JsonCallback sink, FlushScheduler scheduler) {
        this.sink = sink;
        this.scheduler = scheduler;
    }

    public synchronized void start() {
        started = true;
    }

    public synchronized void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    /** Collects the event with its data and the time it happened. */
    public void addEvent(String event, JSONObject data) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("event", event);
            entry.put("properties", data);
            entry.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            return;
        }
        append(entry);
    }

    public void append(JSONObject entry) {
        boolean full;
        synchronized (this) {
            pending.add(entry);
            full = started && pending.size() >= batchSize;
        }
        if (full) {
            flushAll();
        } else {
            scheduler.schedule(1);
        }
    }

    /** Hands all collected events to the sink as {"events": [...]}. */
    public void flushAll() {
        JSONArray batch;
        synchronized (this) {
            if (!started || pending.isEmpty()) {
                return;
            }
            batch = new JSONArray(pending);
            pending.clear();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("events", batch);
        } catch (JSONException e) {
            return;
        }
        sink.onResult(body);
    }
}
