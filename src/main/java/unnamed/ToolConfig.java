package unnamed;

/**
 * The tool library's configuration: the parameters the app's SDK was started with
 * ({@link VersionProvider#init}); null before that.
 */
public final class ToolConfig {

    private ToolConfig() {
    }

    public static AnalyticsConfig getParams() {
        return VersionProvider.getAppConfig();
    }
}
