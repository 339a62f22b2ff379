package unnamed;

/**
 * Configuration of the request providers; its builder is handed out when the request manager is
 * set up ({@link ProviderFactory#createBuilder}).
 */
public class ProviderConfig {

    /** Builder of the provider configuration. */
    public static class Builder {
    }
}
