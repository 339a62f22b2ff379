package unnamed;

/**
 * The analytics state of the app: whether the user opted out of analytics. Nothing in the app
 * opts out, so it stays false and events are sent.
 */
public final class AppState {

    private static final AppState INSTANCE = new AppState();

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }

    public boolean isOptOut() {
        return false;
    }
}
