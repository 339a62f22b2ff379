/*
 * Contract for storing and checking keyed ad parameters and for handling ad result events.
 */
package unnamed;

public interface AdDataStore {

    boolean putValue(String key, SharedAdParams data);

    boolean hasValue(String key, SharedAdParams data);

    boolean canHandle(AdResultData data);

    void handleEvent(AdResultData data);
}
