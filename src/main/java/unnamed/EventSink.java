package unnamed;

import org.json.JSONObject;

/** Where events are logged until they are flushed. */
public interface EventSink {
    void log(String event, JSONObject data);

    void flush();
}
