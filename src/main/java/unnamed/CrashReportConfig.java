package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.blizzard.tool.statistics.R;
import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;

/**
 * Configures the crash reporter and turns it on or off when the enabled preference changes.
 */
public class CrashReportConfig implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String TAG = StringDecryptor.decode("");

    // error icon resource id
    public static final String ERROR_ICON_KEY = StringDecryptor.decode("");
    // crash notification ticker text resource id
    public static final String TICKER_TEXT_KEY = StringDecryptor.decode("");

    // notification title resource id
    public static final String TITLE_KEY = StringDecryptor.decode("");

    // notification text resource id
    public static final String TEXT_KEY = StringDecryptor.decode("");
    // dialog icon resource id
    public static final String INFO_ICON_KEY = StringDecryptor.decode("");
    // dialog title resource id
    public static final String DIALOG_TITLE_KEY = StringDecryptor.decode("");
    // dialog text resource id
    public static final String DIALOG_TEXT_KEY = StringDecryptor.decode("");
    public static final String EXTRA_KEY_ONE = StringDecryptor.decode("");
    public static final String EXTRA_KEY_TWO = StringDecryptor.decode("");
    public static final String EXTRA_KEY_THREE = StringDecryptor.decode("");

    private static final String ENABLED_PREF_KEY = StringDecryptor.decode("");

    private Context context = null;

    public SharedPreferences preferences = null;

    // strong reference so the preference listener stays registered
    private static CrashReportConfig installed = null;

    private void startReporting() {
        Log2.debug(TAG, StringDecryptor.decode("") + context.getPackageName() + StringDecryptor.decode(""));

        CrashReporter crashReporter = CrashReporter.getInstance();

        crashReporter.setReportUri(getReportUri());
        crashReporter.setInteractionMode(getInteractionMode());
        crashReporter.setNotificationBundle(getNotificationBundle());
        crashReporter.setContext(context.getApplicationContext());
        crashReporter.start();
    }

    private void init(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.registerOnSharedPreferenceChangeListener(this);

        boolean enabled = false;
        try {
            enabled = preferences.getBoolean(ENABLED_PREF_KEY, true);
        } catch (Exception ignore) {
        }

        if (enabled) {
            startReporting();
        } else {
            Log2.debug(TAG, StringDecryptor.decode("") + this.context.getPackageName() + StringDecryptor.decode(""));
        }
    }

    public static void install(Context context) {
        installed = new CrashReportConfig();
        installed.init(context);
    }

    public Uri getReportUri() {
        return Uri.parse(StringDecryptor.decode("") + getEndpoint() + StringDecryptor.decode(""));
    }

    public String getEndpoint() {
        return StringDecryptor.decode("");
    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    public Bundle getNotificationBundle() {

        Bundle args = new Bundle();
        args.putInt(ERROR_ICON_KEY, android.R.drawable.stat_notify_error);
        args.putInt(TICKER_TEXT_KEY, R.string.crash_notif_ticker_text);
        args.putInt(TITLE_KEY, R.string.crash_notif_title);
        args.putInt(TEXT_KEY, R.string.crash_notif_text);
        args.putInt(INFO_ICON_KEY, android.R.drawable.ic_dialog_info);
        args.putInt(DIALOG_TITLE_KEY, R.string.crash_dialog_title);
        args.putInt(DIALOG_TEXT_KEY, R.string.crash_dialog_text);

        return args;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        if (ENABLED_PREF_KEY.equals(key)) {
            Boolean enabled = Boolean.FALSE;
            try {
                enabled = preferences.getBoolean(ENABLED_PREF_KEY, true);
            } catch (Exception ignore) {
            }
            if (enabled) {
                startReporting();
            } else {
                CrashReporter.getInstance().stop();
            }
        }
    }
}
