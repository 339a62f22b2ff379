package unnamed;

/**
 * Whether the analytics layer has seen the app's first start yet.
 */
public class FlagStore2 {

    private static final String KEY_FIRST_LAUNCH = "first_launch";

    private final PrefsStore prefs = new PrefsStore(SdkFacade.getApplication(), "analytics");

    public boolean isFirstLaunch() {
        return prefs.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        prefs.putBoolean(KEY_FIRST_LAUNCH, firstLaunch);
    }
}
