package unnamed;

import android.content.Context;

/** Provides a key for the app's stored data. */
public abstract class BaseKeyProvider {
    protected final Context context;

    public BaseKeyProvider(Context context) {
        this.context = context;
    }

    public abstract String getKey();

    /** The key as the code names it: its keys are hidden strings, which stay as they are. */
    protected String resolveKey(String key) {
        return key;
    }
}
