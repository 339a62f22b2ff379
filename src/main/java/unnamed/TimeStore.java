package unnamed;

/**
 * When the app last went to the background, and how long a session outlives that (30 s).
 */
public class TimeStore {

    private static final String KEY_LAST_PAUSE = "last_pause_time";
    private static final long SESSION_TIMEOUT = 30 * 1000L;

    private final PrefsStore prefs = new PrefsStore(SdkFacade.getApplication(), "analytics");

    public long getLastPauseTime() {
        return prefs.getLong(KEY_LAST_PAUSE, 0);
    }

    public void setLastPauseTime(long time) {
        prefs.putLong(KEY_LAST_PAUSE, time);
    }

    public long getSessionTimeout() {
        return SESSION_TIMEOUT;
    }
}
