package unnamed;

import org.json.JSONObject;

/**
 * Decides whether an analytics event is uploaded.
 */
public interface EventFilter {

    boolean accept(String eventName, JSONObject eventData);
}
