package unnamed;

/**
 * A value of the server's app config (kept by MainRepository.refreshConfig), e.g. a web page's url.
 */
public final class ConfigStore {

    private ConfigStore() {
    }

    public static String getConfigValue(String key, String defaultValue) {
        return AppConfig.INSTANCE.getSettings().getString(key, defaultValue);
    }
}
