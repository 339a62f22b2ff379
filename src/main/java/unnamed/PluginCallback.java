/*
 * Callback with two events: registering a LibraryInfo and receiving one log line.
 */
package unnamed;

public interface PluginCallback {

    void register(LibraryInfo info);

    void onLog(String line);

}
