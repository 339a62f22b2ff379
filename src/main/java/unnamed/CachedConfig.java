package unnamed;

/**
 * An ad config kept on the device, with the time it was saved.
 */
public class CachedConfig {

    public final AdConfig config;
    public final long savedAt;

    public CachedConfig(AdConfig config, long savedAt) {
        this.config = config;
        this.savedAt = savedAt;
    }
}
