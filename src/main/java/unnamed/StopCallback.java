package unnamed;

/**
 * Answer of SessionManager's stop check: whether the app must stop, and the deferred logout.
 */
public interface StopCallback {

    void onResult(boolean stopped);

    void onLogout();
}
