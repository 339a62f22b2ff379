package unnamed;

import android.view.ViewGroup;

import java.util.List;

/**
 * The ad configuration: the server's ad switches, prices and rules (read by the ad source manager),
 * and, for one ad load, the container the ad shows in and the keys it is tracked under.
 */
public class AdConfig {

    public SwitchConfig switchConfig;
    public List<String> alwaysShowIds;
    public Integer showPercent;
    public String ecpmBase;
    public String ecpmRate;
    public String policyJson;
    public String requestId;
    public String strategyId;
    public String traceId;
    public int maxRetry;
    public int parallelCount = 3;
    public List<AdSource> adSources;
    public List<PositionRule> positionRules;

    private ViewGroup container;
    private String key;
    private String trackingId;

    public ViewGroup getContainer() {
        return container;
    }

    public ViewGroup getAdContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /** The key of the load, for the statistics. */
    public String getKey() {
        return key;
    }

    public String getTrackingId() {
        return trackingId;
    }

    /** The server's ad switches. */
    public static class SwitchConfig {
        public boolean adSwitchOn;
        public boolean showAd;
        public boolean preload;
        public boolean fallbackEnabled;
        public Double defaultPrice;
        public List<String> whitelist;
        public String reportId;
        public int reportType;
        public String reportChannel;
        public String reportTag;
    }

    /** The ad source settings of one slot. */
    public static class AdSource {

        private static final AdSource DEFAULT = new AdSource();

        public int posId;

        /** The settings of a slot that the server names none for. */
        public static AdSource defaultConfig() {
            return DEFAULT;
        }
    }

    /** Which SDK positions an ad position type leaves out. */
    public static class PositionRule {
        public int adPositionType;
        public List<String> sdkPositionIds;
        public int positionType;
        public List<String> allowedKeys;
    }
}
