package unnamed;

/**
 * Posted on the event bus when an ad config has been applied (null: none could be had).
 */
public class ConfigEvent {

    public final AdConfig config;

    public ConfigEvent(AdConfig config) {
        this.config = config;
    }
}
