package unnamed;

/**
 * What the application does at start in the process it runs in.
 */
public interface AppDelegate {

    void onCreate();
}
