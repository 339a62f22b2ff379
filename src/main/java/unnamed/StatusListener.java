/*
 * Contract for toggling an enabled flag and reporting typed JSON events.
 */
package unnamed;

import org.json.JSONArray;

public interface StatusListener {
    void setEnabled(boolean enabled);
    boolean isEnabled();
    void reportEvent(String eventType, JSONArray eventData);
}
