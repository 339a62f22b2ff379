package unnamed;

/**
 * The tool library's configuration: the parameters the app's SDK was started with
 * ({@link VersionProvider#init}); null before that.
 */
public final class ToolConfig {

    private static final ToolConfig INSTANCE = new ToolConfig();

    private final String sessionId = java.util.UUID.randomUUID().toString();

    private ToolConfig() {
    }

    public static ToolConfig getInstance() {
        return INSTANCE;
    }

    /** The product id of the parameters, "" before the SDK was started. */
    public String getProductId() {
        AnalyticsConfig params = getParams();
        return params == null || params.getProductId() == null ? "" : params.getProductId();
    }

    /** The analytics id of this install: product id and device id. */
    public String getDistinctId() {
        return getProductId() + "-" + getDeviceId();
    }

    public String getDeviceId() {
        return DeviceIdUtil.getDeviceId(com.blankj.utilcode.util.Utils.getApp());
    }

    public String getUserId() {
        return TimeUtils2.getUserId();
    }

    /** The id of this run of the app. */
    public String getSessionId() {
        return sessionId;
    }

    public String getAppVersion() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

    public String getChannelId() {
        return ChannelHelper.getChannel(com.blankj.utilcode.util.Utils.getApp());
    }

    public static AnalyticsConfig getParams() {
        return VersionProvider.getAppConfig();
    }
}
