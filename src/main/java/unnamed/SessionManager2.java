package unnamed;

/**
 * The analytics session's saved dates: when the app was installed and the day of the current session.
 */
public class SessionManager2 {

    private static final String KEY_INSTALL_TIME = "install_time";
    private static final String KEY_SESSION_DATE = "session_date";

    private final PrefsStore prefs = new PrefsStore(SdkFacade.getApplication(), "analytics");

    public String getInstallTime() {
        return prefs.getString(KEY_INSTALL_TIME, "");
    }

    public void setInstallTime(String installTime) {
        prefs.putString(KEY_INSTALL_TIME, installTime);
    }

    public String getSessionDate() {
        return prefs.getString(KEY_SESSION_DATE, "");
    }
}
