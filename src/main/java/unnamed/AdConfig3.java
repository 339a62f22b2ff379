/*
 * Carries the settings an ad SDK setup needs (app identity, ad unit ids, callbacks, flags and a
 * tag map) in one object made through the nested Builder. Each Builder setter stores a value, and
 * sixteen of them also raise a matching flag. build() reads each flag and puts the static default
 * in place of any value never set, then passes all values to the single constructor. Several
 * getters return their field only as a fallback: resolveValue first looks the ad source up in
 * AdSourceManager's id table and returns a configured id when one is present. toBuilder copies
 * every field back into a fresh Builder so a config can be changed and rebuilt.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xiang.yun.common.base.log.LogConfigE;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Instances are not fixed after build: putTags, setDownloadListener, setAdListener, setAppName,
 * setPublisherName and setTestMode all change fields in place, so code holding a shared instance
 * sees those writes.
 */
public class AdConfig3 {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FIRST = 1;
    /**
     * TYPE_FIRST and TYPE_FIRST_ALIAS share the value 1, so a comparison against these ints cannot
     * tell them apart; TYPE_NONE is 0 and TYPE_SECOND is 2.
     */
    public static final int TYPE_FIRST_ALIAS = 1;
    public static final int TYPE_SECOND = 2;
    /**
     * When the Builder never received setPriority, build() fills this with defaultPriority(),
     * which is 1. An explicit setPriority(0) sets the flag and is kept as 0.
     */
    private int priority;
    private boolean verbose;
    private String appKeyName;
    private String splashAdId;
    private String sdkVersion;
    private String appKey;
    private String deviceId;
    private String channelName;
    private String packageName;
    private String companyName;
    private String companyUrl;
    private String callbackUrl;
    private String appId;
    private String appSecret;
    private String appVersion;
    private int retryInterval;
    private int os;
    private String appName;
    private String placementId;
    private SdkFacade.TaskCallback adType;
    private AdUnitInfo adLoader;
    private String adUnitName;
    /**
     * For bannerUnitId, splashUnitId, expressUnitId, videoUnitId, feedUnitId, interstitialUnitId,
     * bidUnitId and several other String fields the getter goes through resolveValue, so the
     * stored value is returned only when the ad source table has no non-empty id for the looked-up
     * name.
     */
    private String bannerUnitId;
    private String splashUnitId;
    private String ownerId;
    private String appIdKey;
    private String expressUnitId;
    private String videoUnitId;
    private String feedUnitId;
    private String privacyText;
    private String interstitialUnitId;
    private String platformName;
    private String adPosition;
    private String brandName;
    private String logoUrl;
    private String adListenerId;
    /**
     * Defaults to true through defaultSecure() unless setSecure was called, so an unconfigured
     * build reports secure.
     */
    private boolean secure;
    private String title;
    private String payload;
    /**
     * Both tag lists are kept by reference from the Builder; a list given through the one-String
     * setTagGroup is a singleton list and cannot be added to.
     */
    private List<String> tagGroup;
    private List<String> tagList;
    private boolean retryEnabled;
    private boolean autoRefresh;
    private String serviceName;
    private String appKeySecret;
    private String bidUnitId;
    private String userAgent;
    private String channel;
    private boolean cacheEnabled;
    private String description;
    private String rewardUnitId;
    private String iconUrl;
    private String nativeUnitId;
    private boolean preload;
    private boolean debug;
    /**
     * Defaults to -1 through defaultAdSpaceCount() when setAdSpaceCount was never called, so
     * readers can tell "not configured" apart from an explicit 0.
     */
    private int adSpaceCount;
    private boolean enabledFlag;
    private boolean timeoutEnabled;
    private String builderOwner;
    private boolean gdprEnabled;
    private int level;
    private Class<? extends BaseAdSource> adSourceClass;
    private Class<? extends AdActivityTarget> sourceClass;
    private AdCacheList<String> rewardVideoCallback;
    private AdOptionValue<Boolean> rewardCallback;
    private AdDownloadListener adCallback;
    private AdEventListener2 downloadListener;
    private Class<? extends Activity> activity;
    private Class<? extends AdRunnableTask<Runnable>> activityClass;
    private AdTimeoutCallback timeoutCallback;
    private String secretKey;
    private String adTitle;
    /**
     * Stays null unless setExtraLogConfigs was called; getExtraLogConfigs hands out this same
     * array, so writes to its elements show up here.
     */
    private LogConfigE[] extraLogConfigs;
    private boolean displayed;
    private int timeout;
    private List<String> eventLog;
    private int retryCount;
    private AdServiceProvider adServiceProvider;
    /**
     * Defaults to true through defaultTestMode(), so a config built without setTestMode reports
     * test mode on.
     */
    private boolean testMode;
    private boolean landscape;
    private boolean splashAllowed;
    private AdLogHandler cacheStrategy;
    /**
     * Never null after a build that did not pass null to setTags, because build() falls back to a
     * fresh HashMap; putTags and getTagValues both read this map without a null check.
     */
    private Map<String, List<String>> tags;

    /**
     * Called from Builder.build(). The argument order must match the field order exactly: many
     * neighbouring parameters share a type (String, boolean, int), so a swapped pair would compile
     * and silently move values between fields.
     */
    public AdConfig3(int priority, boolean verbose, String appKeyName, String splashAdId, String sdkVersion,
            String appKey, String deviceId, String channelName, String packageName, String companyName,
            String companyUrl, String callbackUrl, String appId, String appSecret, String appVersion,
            int retryInterval, int os, String appName, String placementId, SdkFacade.TaskCallback adType,
            AdUnitInfo adLoader, String adUnitName, String bannerUnitId, String splashUnitId, String ownerId,
            String appIdKey, String expressUnitId, String videoUnitId, String feedUnitId, String privacyText,
            String interstitialUnitId, String platformName, String adPosition, String brandName, String logoUrl,
            String adListenerId, boolean secure, String title, String payload, List<String> tagGroup,
            List<String> tagList, boolean retryEnabled, boolean autoRefresh, String serviceName,
            String appKeySecret, String bidUnitId, String userAgent, String channel, boolean cacheEnabled,
            String description, String rewardUnitId, String iconUrl, String nativeUnitId, boolean preload,
            boolean debug, int adSpaceCount, boolean enabledFlag, boolean timeoutEnabled, String builderOwner,
            boolean gdprEnabled, int level, Class<? extends BaseAdSource> adSourceClass,
            Class<? extends AdActivityTarget> sourceClass, AdCacheList<String> rewardVideoCallback,
            AdOptionValue<Boolean> rewardCallback, AdDownloadListener adCallback, AdEventListener2 downloadListener,
            Class<? extends Activity> activity, Class<? extends AdRunnableTask<Runnable>> activityClass,
            AdTimeoutCallback timeoutCallback, String secretKey, String adTitle, LogConfigE[] extraLogConfigs,
            boolean displayed, int timeout, List<String> eventLog, int retryCount,
            AdServiceProvider adServiceProvider, boolean testMode, boolean landscape, boolean splashAllowed,
            AdLogHandler cacheStrategy, Map<String, List<String>> tags) {
        this.priority = priority;
        this.verbose = verbose;
        this.appKeyName = appKeyName;
        this.splashAdId = splashAdId;
        this.sdkVersion = sdkVersion;
        this.appKey = appKey;
        this.deviceId = deviceId;
        this.channelName = channelName;
        this.packageName = packageName;
        this.companyName = companyName;
        this.companyUrl = companyUrl;
        this.callbackUrl = callbackUrl;
        this.appId = appId;
        this.appSecret = appSecret;
        this.appVersion = appVersion;
        this.retryInterval = retryInterval;
        this.os = os;
        this.appName = appName;
        this.placementId = placementId;
        this.adType = adType;
        this.adLoader = adLoader;
        this.adUnitName = adUnitName;
        this.bannerUnitId = bannerUnitId;
        this.splashUnitId = splashUnitId;
        this.ownerId = ownerId;
        this.appIdKey = appIdKey;
        this.expressUnitId = expressUnitId;
        this.videoUnitId = videoUnitId;
        this.feedUnitId = feedUnitId;
        this.privacyText = privacyText;
        this.interstitialUnitId = interstitialUnitId;
        this.platformName = platformName;
        this.adPosition = adPosition;
        this.brandName = brandName;
        this.logoUrl = logoUrl;
        this.adListenerId = adListenerId;
        this.secure = secure;
        this.title = title;
        this.payload = payload;
        // Lists, the log config array and the tag map are stored as given rather than copied, so
        // the Builder that made this config and this object refer to the same collections.
        this.tagGroup = tagGroup;
        this.tagList = tagList;
        this.retryEnabled = retryEnabled;
        this.autoRefresh = autoRefresh;
        this.serviceName = serviceName;
        this.appKeySecret = appKeySecret;
        this.bidUnitId = bidUnitId;
        this.userAgent = userAgent;
        this.channel = channel;
        this.cacheEnabled = cacheEnabled;
        this.description = description;
        this.rewardUnitId = rewardUnitId;
        this.iconUrl = iconUrl;
        this.nativeUnitId = nativeUnitId;
        this.preload = preload;
        this.debug = debug;
        this.adSpaceCount = adSpaceCount;
        this.enabledFlag = enabledFlag;
        this.timeoutEnabled = timeoutEnabled;
        this.builderOwner = builderOwner;
        this.gdprEnabled = gdprEnabled;
        this.level = level;
        this.adSourceClass = adSourceClass;
        this.sourceClass = sourceClass;
        this.rewardVideoCallback = rewardVideoCallback;
        this.rewardCallback = rewardCallback;
        this.adCallback = adCallback;
        this.downloadListener = downloadListener;
        this.activity = activity;
        this.activityClass = activityClass;
        this.timeoutCallback = timeoutCallback;
        this.secretKey = secretKey;
        this.adTitle = adTitle;
        this.extraLogConfigs = extraLogConfigs;
        this.displayed = displayed;
        this.timeout = timeout;
        this.eventLog = eventLog;
        this.retryCount = retryCount;
        this.adServiceProvider = adServiceProvider;
        this.testMode = testMode;
        this.landscape = landscape;
        this.splashAllowed = splashAllowed;
        this.cacheStrategy = cacheStrategy;
        // After this line the tag map is shared with the Builder's tags field; putTags on this
        // config writes into that same map.
        this.tags = tags;
    }

    /**
     * Default retry count of 0, used by build() when setRetryCount was never called.
     */
    private static int retryCountFallback() {
        return 0;
    }

    /**
     * Default of false for timeoutEnabled when setTimeoutEnabled was never called.
     */
    private static boolean timeoutEnabledFallback() {
        return false;
    }

    /**
     * The only negative default here; -1 marks adSpaceCount as not set by the caller.
     */
    private static int adSpaceCountFallback() {
        return -1;
    }

    /**
     * Default timeout of 0 when neither setTimeout nor toBuilder supplied one.
     */
    private static int timeoutFallback() {
        return 0;
    }

    private static String titleFallback() {
        // Fixed text from StringDecryptor.decrypt that build() uses as the title when neither
        // setTitle nor setAppTitle ran.
        return StringDecryptor.decrypt("");
    }

    /**
     * Priority 1 is what build() gives a config whose Builder never saw setPriority.
     */
    private static int priorityFallback() {
        return 1;
    }

    /**
     * A null default, so getExtraLogConfigs returns null unless setExtraLogConfigs was called.
     */
    private static LogConfigE[] logConfigsFallback() {
        return null;
    }

    private static boolean enabledFlagFallback() {
        return false;
    }

    private static boolean gdprFallback() {
        return false;
    }

    /**
     * Returns true, unlike the other boolean defaults here that return false.
     */
    private static boolean testModeFallback() {
        return true;
    }

    private static boolean debugFallback() {
        return false;
    }

    /**
     * A new map on each call, so two configs built without tags never share one map and putTags on
     * one cannot leak into the other.
     */
    private static Map<String, List<String>> newTagMap() {
        return new HashMap<>();
    }

    /**
     * secure starts true when setSecure was never called.
     */
    private static boolean secureFallback() {
        return true;
    }

    /**
     * Fixed text from StringDecryptor.decrypt used as payload when neither setPayload nor setExtra
     * ran.
     */
    private static String payloadFallback() {
        return StringDecryptor.decrypt("");
    }

    private static boolean splashAllowedFallback() {
        return false;
    }

    private static boolean landscapeFallback() {
        return false;
    }

    /**
     * Same result as newBuilder(): an empty Builder with every flag false, so build() on it yields
     * all the defaults below.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The boolean fields ending in Set start false and become true only in their setter (or in
     * putTag for tagsSet). build() checks them so a value set to false, 0 or null is kept instead
     * of being replaced by the default. Example: setSecure(false) gives secure false, while no
     * call gives defaultSecure(), which is true.
     */
    public static class Builder {
        private boolean gdprEnabled;
        private boolean timeoutSet;
        private String adPosition;
        private List<String> tagList;
        private boolean verbose;
        private boolean tagsSet;
        private int timeout;
        private String channelName;
        private String placementId;
        private String adTitle;
        private String feedUnitId;
        private List<String> eventLog;
        private LogConfigE[] extraLogConfigs;
        private String expressUnitId;
        private String companyName;
        private boolean landscapeSet;
        private String channel;
        private String appName;
        private boolean debugSet;
        /**
         * Stays null until setTags or putTag. putTag replaces it with a copy before writing, so a
         * map handed to setTags is not written by the Builder.
         */
        private Map<String, List<String>> tags;
        private AdOptionValue<Boolean> rewardCallback;
        private AdLogHandler cacheStrategy;
        private boolean debug;
        private String splashUnitId;
        private boolean secureSet;
        private String secretKey;
        private int retryInterval;
        private int retryCount;
        private boolean splashAllowedSet;
        private String logoUrl;
        private boolean displayed;
        private boolean secure;
        private boolean retryEnabled;
        private String interstitialUnitId;
        private boolean prioritySet;
        private String iconUrl;
        private boolean extraLogConfigsSet;
        private AdDownloadListener adCallback;
        private String bidUnitId;
        private boolean adSpaceCountSet;
        private String videoUnitId;
        private String adListenerId;
        private String companyUrl;
        private boolean preload;
        private String appId;
        private String privacyText;
        private AdTimeoutCallback timeoutCallback;
        private String userAgent;
        private boolean timeoutEnabled;
        private String callbackUrl;
        private boolean splashAllowed;
        private String serviceName;
        private String appKeySecret;
        private AdServiceProvider adServiceProvider;
        private String appSecret;
        private String platformName;
        private Class<? extends AdActivityTarget> sourceClass;
        private int level;
        private SdkFacade.TaskCallback adType;
        private boolean landscape;
        private boolean enabledFlagSet;
        private boolean enabledFlag;
        private String appIdKey;
        private boolean retryCountSet;
        private boolean gdprEnabledSet;
        private String title;
        private String bannerUnitId;
        private int adSpaceCount;
        private String sdkVersion;
        private AdCacheList<String> rewardVideoCallback;
        private AdEventListener2 downloadListener;
        private String appKey;
        private boolean titleSet;
        private String packageName;
        private String splashAdId;
        private int os;
        private boolean testMode;
        private boolean autoRefresh;
        private String appVersion;
        private String adUnitName;
        private String payload;
        private boolean cacheEnabled;
        private AdUnitInfo adLoader;
        private boolean timeoutEnabledSet;
        private List<String> tagGroup;
        private String ownerId;
        private String deviceId;
        private String rewardUnitId;
        private String builderOwner;
        private String brandName;
        private String nativeUnitId;
        private Class<? extends BaseAdSource> adSourceClass;
        private int priority;
        private String appKeyName;
        private String description;
        private boolean testModeSet;
        private Class<? extends Activity> activity;
        private boolean payloadSet;
        private Class<? extends AdRunnableTask<Runnable>> activityClass;

        /**
         * Raises enabledFlagSet so build() keeps this value instead of defaultEnabledFlag().
         */
        public Builder setEnabledFlag(boolean enabledFlag) {
            this.enabledFlag = enabledFlag;
            enabledFlagSet = true;
            return this;
        }

        /**
         * No flag: an unset verbose reaches the config as Java's default false. setEnableLog and
         * setForceLog also route here.
         */
        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public Builder setAdListenerId(String adListener) {
            this.adListenerId = adListener;
            return this;
        }

        public Builder setCompanyName(String publisherName) {
            this.companyName = publisherName;
            return this;
        }

        public Builder setRewardCallback(AdOptionValue<Boolean> rewardCallback) {
            this.rewardCallback = rewardCallback;
            return this;
        }

        public Builder setTimeoutCallback(AdTimeoutCallback timeoutCallback) {
            this.timeoutCallback = timeoutCallback;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * Marks payload as set even when the argument is null, so build() keeps the null instead
         * of defaultPayload(). setExtra calls this.
         */
        public Builder setPayload(String payload) {
            this.payload = payload;
            payloadSet = true;
            return this;
        }

        /**
         * Raises testModeSet. Without it build() would use defaultTestMode(), which is true, so
         * this is the only way to build a config with test mode off.
         */
        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            testModeSet = true;
            return this;
        }

        public Builder setSourceClass(Class<? extends AdActivityTarget> sourceClass) {
            this.sourceClass = sourceClass;
            return this;
        }

        /**
         * Raises prioritySet; toBuilder calls this, so a copied config keeps its priority rather
         * than falling back to 1.
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            prioritySet = true;
            return this;
        }

        public Builder setRewardVideoCallback(AdCacheList<String> rewardVideoCallback) {
            this.rewardVideoCallback = rewardVideoCallback;
            return this;
        }

        /**
         * Raises retryCountSet, so an explicit 0 is kept; it is also 0 by default.
         */
        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            retryCountSet = true;
            return this;
        }

        public Builder setAdPosition(String adPosition) {
            this.adPosition = adPosition;
            return this;
        }

        /**
         * Raises timeoutSet; without it build() uses defaultTimeout(), which is 0.
         */
        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            timeoutSet = true;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setActivityClass(Class<? extends AdRunnableTask<Runnable>> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setFeedUnitId(String feedUnitId) {
            this.feedUnitId = feedUnitId;
            return this;
        }

        /**
         * Raises titleSet even for null; setAppTitle goes through here, while setAdTitle writes a
         * different field.
         */
        public Builder setTitle(String title) {
            this.title = title;
            titleSet = true;
            return this;
        }

        public Builder setBuilderOwner(String builderOwner) {
            this.builderOwner = builderOwner;
            return this;
        }

        public Builder setAdUnitName(String adUnitName) {
            this.adUnitName = adUnitName;
            return this;
        }

        public Builder setSplashAdId(String splashAdId) {
            this.splashAdId = splashAdId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setEventLog(List<String> eventLog) {
            this.eventLog = eventLog;
            return this;
        }

        public Builder setAppKeyName(String appKeyName) {
            this.appKeyName = appKeyName;
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        /**
         * Raises secureSet; this is the way to get secure false, since the default is true.
         */
        public Builder setSecure(boolean secure) {
            this.secure = secure;
            secureSet = true;
            return this;
        }

        public Builder setDownloadListener(AdEventListener2 downloadListener) {
            this.downloadListener = downloadListener;
            return this;
        }

        public Builder setAdServiceProvider(AdServiceProvider adServiceProvider) {
            this.adServiceProvider = adServiceProvider;
            return this;
        }

        public Builder setPrivacyText(String privacyText) {
            this.privacyText = privacyText;
            return this;
        }

        public Builder setSplashUnitId(String splashUnitId) {
            this.splashUnitId = splashUnitId;
            return this;
        }

        public Builder setTagList(List<String> list) {
            this.tagList = list;
            return this;
        }

        /**
         * Raises debugSet; setDebugEnabled delegates here.
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            debugSet = true;
            return this;
        }

        public Builder setTagGroup(List<String> list) {
            this.tagGroup = list;
            return this;
        }

        public Builder setRewardUnitId(String rewardUnitId) {
            this.rewardUnitId = rewardUnitId;
            return this;
        }

        public Builder setRetryEnabled(boolean retryEnabled) {
            this.retryEnabled = retryEnabled;
            return this;
        }

        public Builder setAdCallback(AdDownloadListener adCallback) {
            this.adCallback = adCallback;
            return this;
        }

        /**
         * Resolves each flagged value in turn: the stored field if its flag is true, otherwise the
         * matching public default. Each check reads only its own flag, so the steps can be
         * reordered without changing the result.
         */
        public AdConfig3 build() {
            int resolvedPriority = priority;
            if (!prioritySet) {
                resolvedPriority = defaultPriority();
            }
            boolean resolvedSecure = secure;
            if (!secureSet) {
                resolvedSecure = defaultSecure();
            }
            String resolvedTitle = title;
            if (!titleSet) {
                resolvedTitle = defaultTitle();
            }
            String resolvedPayload = payload;
            if (!payloadSet) {
                resolvedPayload = defaultPayload();
            }
            boolean resolvedDebug = debug;
            if (!debugSet) {
                resolvedDebug = defaultDebug();
            }
            // With no setAdSpaceCount call this becomes -1, not the field's initial 0.
            int resolvedAdSpaceCount = adSpaceCount;
            if (!adSpaceCountSet) {
                resolvedAdSpaceCount = defaultAdSpaceCount();
            }
            boolean resolvedEnabledFlag = enabledFlag;
            if (!enabledFlagSet) {
                resolvedEnabledFlag = defaultEnabledFlag();
            }
            boolean resolvedTimeoutEnabled = timeoutEnabled;
            if (!timeoutEnabledSet) {
                resolvedTimeoutEnabled = defaultTimeoutEnabled();
            }
            boolean resolvedGdprEnabled = gdprEnabled;
            if (!gdprEnabledSet) {
                resolvedGdprEnabled = defaultGdprEnabled();
            }
            // Unset leaves null through defaultLogConfigs(). An array given through
            // setExtraLogConfigs, even an empty one, is passed on unchanged.
            LogConfigE[] resolvedLogConfigs = extraLogConfigs;
            if (!extraLogConfigsSet) {
                resolvedLogConfigs = defaultLogConfigs();
            }
            int resolvedTimeout = timeout;
            if (!timeoutSet) {
                resolvedTimeout = defaultTimeout();
            }
            int resolvedRetryCount = retryCount;
            if (!retryCountSet) {
                resolvedRetryCount = defaultRetryCount();
            }
            boolean resolvedTestMode = testMode;
            if (!testModeSet) {
                resolvedTestMode = defaultTestMode();
            }
            boolean resolvedLandscape = landscape;
            if (!landscapeSet) {
                resolvedLandscape = defaultLandscape();
            }
            boolean resolvedSplashAllowed = splashAllowed;
            if (!splashAllowedSet) {
                resolvedSplashAllowed = defaultSplashAllowed();
            }
            // When setTags(null) was called, tagsSet is true and null passes through, so the built
            // config's putTags and getTagValues have no map to use. Otherwise a fresh HashMap from
            // defaultTags() is used.
            Map resolvedTags = tags;
            if (!tagsSet) {
                resolvedTags = defaultTags();
            }
            // Fields without a Set flag (verbose, appKey, the unit ids, the listeners and others)
            // go in as they stand, so an unset one arrives as false, 0 or null.
            return new AdConfig3(resolvedPriority, verbose, appKeyName, splashAdId, sdkVersion, appKey, deviceId,
                    channelName, packageName, companyName, companyUrl, callbackUrl, appId, appSecret, appVersion,
                    retryInterval, os, appName, placementId, adType, adLoader, adUnitName, bannerUnitId,
                    splashUnitId, ownerId, appIdKey, expressUnitId, videoUnitId, feedUnitId, privacyText,
                    interstitialUnitId, platformName, adPosition, brandName, logoUrl, adListenerId, resolvedSecure,
                    resolvedTitle, resolvedPayload, tagGroup, tagList, retryEnabled, autoRefresh, serviceName,
                    appKeySecret, bidUnitId, userAgent, channel, cacheEnabled, description, rewardUnitId, iconUrl,
                    nativeUnitId, preload, resolvedDebug, resolvedAdSpaceCount, resolvedEnabledFlag,
                    resolvedTimeoutEnabled, builderOwner, resolvedGdprEnabled, level, adSourceClass, sourceClass,
                    rewardVideoCallback, rewardCallback, adCallback, downloadListener, activity, activityClass,
                    timeoutCallback, secretKey, adTitle, resolvedLogConfigs, displayed, resolvedTimeout, eventLog,
                    resolvedRetryCount, adServiceProvider, resolvedTestMode, resolvedLandscape,
                    resolvedSplashAllowed, cacheStrategy, resolvedTags);
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder setAppKeySecret(String appKeySecret) {
            this.appKeySecret = appKeySecret;
            return this;
        }

        public Builder setCompanyUrl(String companyUrl) {
            this.companyUrl = companyUrl;
            return this;
        }

        public Builder setAdType(SdkFacade.TaskCallback adType) {
            this.adType = adType;
            return this;
        }

        public Builder setAppIdKey(String appIdKey) {
            this.appIdKey = appIdKey;
            return this;
        }

        public Builder setAdSourceClass(Class<? extends BaseAdSource> adSourceClass) {
            this.adSourceClass = adSourceClass;
            return this;
        }

        public Builder setCacheStrategy(AdLogHandler cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public Builder setAdLoader(AdUnitInfo adLoader) {
            this.adLoader = adLoader;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setTimeoutEnabled(boolean timeoutEnabled) {
            this.timeoutEnabled = timeoutEnabled;
            timeoutEnabledSet = true;
            return this;
        }

        public Builder setPlatformName(String platformName) {
            this.platformName = platformName;
            return this;
        }

        public Builder setTags(Map<String, List<String>> tags) {
            this.tags = tags;
            tagsSet = true;
            return this;
        }

        // The forms that the app's initializer sets the config by.

        public Builder setSecret(String secret) {
            // Writes secretKey only; appSecret and appKeySecret are left as they were.
            return setSecretKey(secret);
        }

        public Builder setTagGroup(String tagGroup) {
            // Replaces any earlier tagGroup with a one-element list from
            // Collections.singletonList, which is immutable, so getTagGroup().add on the built
            // config throws UnsupportedOperationException.
            return setTagGroup(Collections.singletonList(tagGroup));
        }

        public Builder setAppTitle(String title) {
            // Sets title, not adTitle, and through setTitle raises titleSet.
            return setTitle(title);
        }

        public Builder setCacheStrategy(int strategy) {
            // Maps the int to cacheEnabled: 0 gives false, any other value such as 2 gives true.
            // The AdLogHandler cacheStrategy field is not touched by this overload.
            return setCacheEnabled(strategy != 0);
        }

        public Builder setEnableLog(boolean enable) {
            // Overwrites verbose either way, so setEnableLog(false) after setForceLog(true) turns
            // logging off again.
            return setVerbose(enable);
        }

        public Builder setForceLog(boolean force) {
            // Only a true argument changes anything: setForceLog(false) returns the Builder with
            // verbose left as it was.
            return force ? setVerbose(true) : this;
        }

        public Builder setDebugEnabled(boolean debug) {
            return setDebug(debug);
        }

        public Builder setAdMode(int mode) {
            // Stores the mode as level; no range is checked, so any int passes through.
            return setLevel(mode);
        }

        public Builder setExtra(String extra) {
            // Goes through setPayload, so even setExtra(null) marks payload as set and suppresses
            // the default.
            return setPayload(extra);
        }

        /** The launch activity by its class name; a name that names no activity sets none. */
        public Builder setActivity(String className) {
            // A null className reaches Class.forName, which throws NullPointerException; that is
            // not caught here, unlike ClassNotFoundException.
            try {
                // Class.forName(String) loads and initializes the class with this class's loader,
                // so static initializers of the named class run here.
                Class<?> named = Class.forName(className);
                // A found class that is not an Activity subclass is skipped without error, and any
                // activity set earlier stays in place.
                if (Activity.class.isAssignableFrom(named)) {
                    // asSubclass cannot throw ClassCastException here because the assignability
                    // check above has passed.
                    setActivity(named.asSubclass(Activity.class));
                }
            } catch (ClassNotFoundException e) {
                // A missing class is only printed; the Builder keeps its earlier activity, and
                // chaining continues because the method still returns this.
                e.printStackTrace();
            }
            return this;
        }

        public Builder setWhitelist(List<String> whitelist) {
            // Stored under the key "whitelist" as the given list itself; a null list becomes a
            // null value for that key.
            return putTag("whitelist", whitelist);
        }

        public Builder setBlacklist(List<String> blacklist) {
            // Same pattern as setWhitelist under "blacklist"; a second call replaces the first
            // list rather than merging.
            return putTag("blacklist", blacklist);
        }

        public Builder setNetworkType(Integer networkType) {
            // String.valueOf on a null Integer gives the text "null", so setNetworkType(null)
            // stores ["null"] rather than leaving the key absent.
            return putTag("networkType", Collections.singletonList(String.valueOf(networkType)));
        }

        public Builder setSubChannel(String subChannel) {
            // Wraps the value in an immutable one-element list under "subChannel"; a null argument
            // stores a list holding null.
            return putTag("subChannel", Collections.singletonList(subChannel));
        }

        public Builder setAppInfoSupplier(java.util.function.Supplier<?> appInfo) {
            // Calls the supplier once, now, and stores its text form. Later changes behind the
            // supplier are not seen, and a null supplier throws NullPointerException here.
            return putTag("appInfo", Collections.singletonList(String.valueOf(appInfo.get())));
        }

        private Builder putTag(String key, List<String> values) {
            // Copies before each write, so a map passed earlier to setTags, or one shared with a
            // config through toBuilder, is not modified; each tag call costs a full map copy.
            tags = tags == null ? new java.util.HashMap<>() : new java.util.HashMap<>(tags);
            tags.put(key, values);
            // Raising tagsSet keeps build() from discarding these entries in favour of an empty
            // defaultTags() map.
            tagsSet = true;
            return this;
        }

        public Builder setAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
            return this;
        }

        public Builder setSplashAllowed(boolean splashAllowed) {
            this.splashAllowed = splashAllowed;
            splashAllowedSet = true;
            return this;
        }

        public Builder setOs(int os) {
            this.os = os;
            return this;
        }

        public Builder setExpressUnitId(String expressUnitId) {
            this.expressUnitId = expressUnitId;
            return this;
        }

        public Builder setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Raises extraLogConfigsSet even for null, so build() keeps what was given.
         */
        public Builder setExtraLogConfigs(LogConfigE[] extraLogConfigs) {
            this.extraLogConfigs = extraLogConfigs;
            extraLogConfigsSet = true;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setBannerUnitId(String bannerUnitId) {
            this.bannerUnitId = bannerUnitId;
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        /**
         * Raises gdprEnabledSet; the default is false.
         */
        public Builder setGdprEnabled(boolean gdprEnabled) {
            this.gdprEnabled = gdprEnabled;
            gdprEnabledSet = true;
            return this;
        }

        /**
         * Raises adSpaceCountSet; only without this call does build() substitute -1.
         */
        public Builder setAdSpaceCount(int adSpaceCount) {
            this.adSpaceCount = adSpaceCount;
            adSpaceCountSet = true;
            return this;
        }

        public Builder setBidUnitId(String bidUnitId) {
            this.bidUnitId = bidUnitId;
            return this;
        }

        public Builder setDisplayed(boolean displayed) {
            this.displayed = displayed;
            return this;
        }

        public Builder setNativeUnitId(String nativeUnitId) {
            this.nativeUnitId = nativeUnitId;
            return this;
        }

        public Builder setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
            return this;
        }

        /**
         * Raises landscapeSet so build() keeps the value instead of defaultLandscape(), which is
         * false.
         */
        public Builder setLandscape(boolean landscape) {
            this.landscape = landscape;
            landscapeSet = true;
            return this;
        }

        public Builder setRetryInterval(int retryInterval) {
            this.retryInterval = retryInterval;
            return this;
        }

        public Builder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public Builder setInterstitialUnitId(String interstitialUnitId) {
            this.interstitialUnitId = interstitialUnitId;
            return this;
        }

        public Builder setVideoUnitId(String videoUnitId) {
            this.videoUnitId = videoUnitId;
            return this;
        }

        public Builder setAdTitle(String adTitle) {
            this.adTitle = adTitle;
            return this;
        }

        public Builder setOwnerId(String ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        public Builder setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        /**
         * Takes the class directly with no lookup; toBuilder resolves to this overload because its
         * argument is typed as a Class.
         */
        public Builder setActivity(Class<? extends Activity> activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public String toString() {
            // Joins every pending Builder field in the order of AdConfig3's fields, with text
            // pieces from StringDecryptor.decrypt between values. The array goes through
            // Arrays.deepToString because plain concatenation would print only its identity. Unset
            // flagged fields show their raw values, not the defaults build() would apply.
            return StringDecryptor.decrypt("") + priority
                    + StringDecryptor.decrypt("") + verbose
                    + StringDecryptor.decrypt("") + appKeyName
                    + StringDecryptor.decrypt("") + splashAdId
                    + StringDecryptor.decrypt("") + sdkVersion
                    + StringDecryptor.decrypt("") + appKey
                    + StringDecryptor.decrypt("") + deviceId
                    + StringDecryptor.decrypt("") + channelName
                    + StringDecryptor.decrypt("") + packageName
                    + StringDecryptor.decrypt("") + companyName
                    + StringDecryptor.decrypt("") + companyUrl
                    + StringDecryptor.decrypt("") + callbackUrl
                    + StringDecryptor.decrypt("") + appId
                    + StringDecryptor.decrypt("") + appSecret
                    + StringDecryptor.decrypt("") + appVersion
                    + StringDecryptor.decrypt("") + retryInterval
                    + StringDecryptor.decrypt("") + os
                    + StringDecryptor.decrypt("") + appName
                    + StringDecryptor.decrypt("") + placementId
                    + StringDecryptor.decrypt("") + adType
                    + StringDecryptor.decrypt("") + adLoader
                    + StringDecryptor.decrypt("") + adUnitName
                    + StringDecryptor.decrypt("") + bannerUnitId
                    + StringDecryptor.decrypt("") + splashUnitId
                    + StringDecryptor.decrypt("") + ownerId
                    + StringDecryptor.decrypt("") + appIdKey
                    + StringDecryptor.decrypt("") + expressUnitId
                    + StringDecryptor.decrypt("") + videoUnitId
                    + StringDecryptor.decrypt("") + feedUnitId
                    + StringDecryptor.decrypt("") + privacyText
                    + StringDecryptor.decrypt("") + interstitialUnitId
                    + StringDecryptor.decrypt("") + platformName
                    + StringDecryptor.decrypt("") + adPosition
                    + StringDecryptor.decrypt("") + brandName
                    + StringDecryptor.decrypt("") + logoUrl
                    + StringDecryptor.decrypt("") + adListenerId
                    + StringDecryptor.decrypt("") + secure
                    + StringDecryptor.decrypt("") + title
                    + StringDecryptor.decrypt("") + payload
                    + StringDecryptor.decrypt("") + tagGroup
                    + StringDecryptor.decrypt("") + tagList
                    + StringDecryptor.decrypt("") + retryEnabled
                    + StringDecryptor.decrypt("") + autoRefresh
                    + StringDecryptor.decrypt("") + serviceName
                    + StringDecryptor.decrypt("") + appKeySecret
                    + StringDecryptor.decrypt("") + bidUnitId
                    + StringDecryptor.decrypt("") + userAgent
                    + StringDecryptor.decrypt("") + channel
                    + StringDecryptor.decrypt("") + cacheEnabled
                    + StringDecryptor.decrypt("") + description
                    + StringDecryptor.decrypt("") + rewardUnitId
                    + StringDecryptor.decrypt("") + iconUrl
                    + StringDecryptor.decrypt("") + nativeUnitId
                    + StringDecryptor.decrypt("") + preload
                    + StringDecryptor.decrypt("") + debug
                    + StringDecryptor.decrypt("") + adSpaceCount
                    + StringDecryptor.decrypt("") + enabledFlag
                    + StringDecryptor.decrypt("") + timeoutEnabled
                    + StringDecryptor.decrypt("") + builderOwner
                    + StringDecryptor.decrypt("") + gdprEnabled
                    + StringDecryptor.decrypt("") + level
                    + StringDecryptor.decrypt("") + adSourceClass
                    + StringDecryptor.decrypt("") + sourceClass
                    + StringDecryptor.decrypt("") + rewardVideoCallback
                    + StringDecryptor.decrypt("") + rewardCallback
                    + StringDecryptor.decrypt("") + adCallback
                    + StringDecryptor.decrypt("") + downloadListener
                    + StringDecryptor.decrypt("") + activity
                    + StringDecryptor.decrypt("") + activityClass
                    + StringDecryptor.decrypt("") + timeoutCallback
                    + StringDecryptor.decrypt("") + secretKey
                    + StringDecryptor.decrypt("") + adTitle
                    + StringDecryptor.decrypt("") + Arrays.deepToString(extraLogConfigs)
                    + StringDecryptor.decrypt("") + displayed
                    + StringDecryptor.decrypt("") + timeout
                    + StringDecryptor.decrypt("") + eventLog
                    + StringDecryptor.decrypt("") + retryCount
                    + StringDecryptor.decrypt("") + adServiceProvider
                    + StringDecryptor.decrypt("") + testMode
                    + StringDecryptor.decrypt("") + landscape
                    + StringDecryptor.decrypt("") + splashAllowed
                    + StringDecryptor.decrypt("") + cacheStrategy
                    + StringDecryptor.decrypt("") + tags
                    + StringDecryptor.decrypt("");
        }
    }

    public boolean isDisplayed() {
        return this.displayed;
    }

    public String getBannerUnitId() {
        // keyType 1 reads the ad source's appKey column. Example: if the table maps the
        // upper-cased name to a config whose appKey is "k1", this returns "k1" whatever
        // bannerUnitId holds; if appKey is null or "", bannerUnitId is returned.
        return resolveValue(this.bannerUnitId, StringDecryptor.decrypt(""), 1);
    }

    public String getNativeUnitId() {
        return this.nativeUnitId;
    }

    public String getSplashUnitId() {
        // keyType 0 reads the appId column of the same table; splashUnitId is returned only when
        // that id is empty or the source is absent.
        return resolveValue(this.splashUnitId, StringDecryptor.decrypt(""), 0);
    }

    public String getRewardUnitId() {
        return this.rewardUnitId;
    }

    public AdDownloadListener getAdCallback() {
        return this.adCallback;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public String getInterstitialUnitId() {
        // Resolved like getSplashUnitId, against the appId column.
        return resolveValue(this.interstitialUnitId, StringDecryptor.decrypt(""), 0);
    }

    public AdUnitInfo getAdLoader() {
        return this.adLoader;
    }

    public String getExpressUnitId() {
        // The only getter here that passes keyType 2, so it returns the source's configured
        // appSecret when that is non-empty.
        return resolveValue(this.expressUnitId, StringDecryptor.decrypt(""), 2);
    }

    public AdLogHandler getCacheStrategy() {
        return this.cacheStrategy;
    }

    public String getFeedUnitId() {
        // Uses the appKey column, as getBannerUnitId does, and looks up the same source name.
        return resolveValue(this.feedUnitId, StringDecryptor.decrypt(""), 1);
    }

    public String getPlacementId() {
        return this.placementId;
    }

    public String getVideoUnitId() {
        return resolveValue(this.videoUnitId, StringDecryptor.decrypt(""), 0);
    }

    public String getAppName() {
        return this.appName;
    }

    public String getBidUnitId() {
        // appId column; the stored bidUnitId, possibly null, comes back when the source has none.
        return resolveValue(this.bidUnitId, StringDecryptor.decrypt(""), 0);
    }

    public String getDescription() {
        return this.description;
    }

    public Class<? extends AdRunnableTask<Runnable>> getActivityClass() {
        return this.activityClass;
    }

    public boolean isLandscape() {
        return this.landscape;
    }

    public void putTags(String key, String... values) {
        // A raw List, so any values passed in are stored as Strings without a generic check.
        List arrayList = new ArrayList<>();
        // Null or zero varargs store an empty list rather than removing the key, so getTagValues
        // then returns [] instead of null.
        if (values != null && values.length > 0) {
            arrayList.addAll(Arrays.asList(values));
        }
        // Replaces any earlier list for the key. This writes into the map shared with the Builder
        // and with any toBuilder copy; the map must be non-null, which holds unless setTags(null)
        // was used.
        this.tags.put(key, arrayList);
    }

    public String getAppSecret() {
        return this.appSecret;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getBrandName() {
        // Brand name comes from the appKey column when set there.
        return resolveValue(this.brandName, StringDecryptor.decrypt(""), 1);
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getIconUrl() {
        // Checks for null or "" with TextUtils.isEmpty and then returns fixed text instead; unlike
        // the resolveValue getters, no ad source lookup happens.
        return TextUtils.isEmpty(iconUrl) ? StringDecryptor.decrypt("") : iconUrl;
    }

    public int getOs() {
        return this.os;
    }

    public boolean isTestMode() {
        return this.testMode;
    }

    public String getCompanyUrl() {
        return this.companyUrl;
    }

    public String getSplashAdId() {
        // appId column first, splashAdId as the fallback.
        return resolveValue(this.splashAdId, StringDecryptor.decrypt(""), 0);
    }

    public AdEventListener2 getDownloadListener() {
        return this.downloadListener;
    }

    public boolean isSplashAllowed() {
        return this.splashAllowed;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public AdCacheList<String> getRewardVideoCallback() {
        return this.rewardVideoCallback;
    }

    public String getBuilderOwner() {
        return this.builderOwner;
    }

    public String getPrivacyText() {
        return this.privacyText;
    }

    public boolean isGdprEnabled() {
        return this.gdprEnabled;
    }

    public String getAppId() {
        return this.appId;
    }

    public boolean isAutoRefresh() {
        return this.autoRefresh;
    }

    public List<String> getTagValues(String key) {
        // Returns null for an absent key, while putTags with no values leaves an empty list;
        // callers can tell "never tagged" from "tagged with nothing".
        return this.tags.get(key);
    }

    public List<String> getTagList() {
        return this.tagList;
    }

    public AdTimeoutCallback getTimeoutCallback() {
        return this.timeoutCallback;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public String getAppKeyName() {
        return this.appKeyName;
    }

    public void setDownloadListener(AdDownloadListener downloadListener) {
        // Writes adCallback, the AdDownloadListener read by getAdCallback. getDownloadListener
        // reads the separate downloadListener field, which setAdListener writes.
        this.adCallback = downloadListener;
    }

    public String getLogoUrl() {
        return resolveValue(this.logoUrl, StringDecryptor.decrypt(""), 1);
    }

    public String getUserAgent() {
        // appId column; userAgent itself is returned only when the source has no appId.
        return resolveValue(this.userAgent, StringDecryptor.decrypt(""), 0);
    }

    public String getSdkVersion() {
        // sdkVersion is returned only when the table gives no appId for the source.
        return resolveValue(this.sdkVersion, StringDecryptor.decrypt(""), 0);
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public String getAppKey() {
        // appId column of the table, not appKey, despite this getter's name.
        return resolveValue(this.appKey, StringDecryptor.decrypt(""), 0);
    }

    public void setTestMode(boolean landscape) {
        this.landscape = landscape;
    }

    public Class<? extends BaseAdSource> getAdSourceClass() {
        return this.adSourceClass;
    }

    public String getAppKeySecret() {
        return this.appKeySecret;
    }

    /** Nothing sets a user token: none, so the token is left out of the reports. */
    public String getUserToken() {
        return null;
    }

    public String getMediationPlatform() {
        // Read from SdkFacade on each call and not stored in this object, so toBuilder and
        // toString do not carry it.
        return SdkFacade.getMediationPlatform();
    }

    public Builder toBuilder() {
        // Passes raw fields, not getter results, so ids filled in by resolveValue are not baked
        // into the copy. Calling every setter also raises every Set flag, so build() on the copy
        // keeps the current values instead of defaults. Lists, array and tag map are shared with
        // this config; a later putTag on the copy's Builder copies the map first, but putTags on
        // either config writes the shared one.
        return new Builder().setPriority(this.priority).setVerbose(this.verbose).setAppKeyName(this.appKeyName).setSplashAdId(this.splashAdId).setSdkVersion(this.sdkVersion).setAppKey(this.appKey).setDeviceId(this.deviceId).setChannelName(this.channelName).setPackageName(this.packageName).setCompanyName(this.companyName).setCompanyUrl(this.companyUrl).setCallbackUrl(this.callbackUrl).setAppId(this.appId).setAppSecret(this.appSecret).setAppVersion(this.appVersion).setRetryInterval(this.retryInterval).setOs(this.os).setAppName(this.appName).setPlacementId(this.placementId).setAdType(this.adType).setAdLoader(this.adLoader).setAdUnitName(this.adUnitName).setBannerUnitId(this.bannerUnitId).setSplashUnitId(this.splashUnitId).setOwnerId(this.ownerId).setAppIdKey(this.appIdKey).setExpressUnitId(this.expressUnitId).setVideoUnitId(this.videoUnitId).setFeedUnitId(this.feedUnitId).setPrivacyText(this.privacyText).setInterstitialUnitId(this.interstitialUnitId).setPlatformName(this.platformName).setAdPosition(this.adPosition).setBrandName(this.brandName).setLogoUrl(this.logoUrl).setAdListenerId(this.adListenerId).setSecure(this.secure).setTitle(this.title).setPayload(this.payload).setTagGroup(this.tagGroup).setTagList(this.tagList).setRetryEnabled(this.retryEnabled).setAutoRefresh(this.autoRefresh).setServiceName(this.serviceName).setAppKeySecret(this.appKeySecret).setBidUnitId(this.bidUnitId).setUserAgent(this.userAgent).setChannel(this.channel).setCacheEnabled(this.cacheEnabled).setDescription(this.description).setRewardUnitId(this.rewardUnitId).setIconUrl(this.iconUrl).setNativeUnitId(this.nativeUnitId).setPreload(this.preload).setDebug(this.debug).setAdSpaceCount(this.adSpaceCount).setEnabledFlag(this.enabledFlag).setTimeoutEnabled(this.timeoutEnabled).setBuilderOwner(this.builderOwner).setGdprEnabled(this.gdprEnabled).setLevel(this.level).setAdSourceClass(this.adSourceClass).setSourceClass(this.sourceClass).setRewardVideoCallback(this.rewardVideoCallback).setRewardCallback(this.rewardCallback).setAdCallback(this.adCallback).setDownloadListener(this.downloadListener).setActivity(this.activity).setActivityClass(this.activityClass).setTimeoutCallback(this.timeoutCallback).setSecretKey(this.secretKey).setAdTitle(this.adTitle).setExtraLogConfigs(this.extraLogConfigs).setDisplayed(this.displayed).setTimeout(this.timeout).setEventLog(this.eventLog).setRetryCount(this.retryCount).setAdServiceProvider(this.adServiceProvider).setTestMode(this.testMode).setLandscape(this.landscape).setSplashAllowed(this.splashAllowed).setCacheStrategy(this.cacheStrategy).setTags(this.tags);
    }

    public String getAdPosition() {
        // appId column; the stored adPosition is the fallback.
        return resolveValue(this.adPosition, StringDecryptor.decrypt(""), 0);
    }

    public Map<String, List<String>> getTags() {
        // Hands out the live map, so callers can add or remove tags without going through putTags.
        return this.tags;
    }

    public Class<? extends Activity> getActivity() {
        return this.activity;
    }

    public void setAdListener(AdEventListener2 adEventListener) {
        // Writes downloadListener, the AdEventListener2 that getDownloadListener returns.
        this.downloadListener = adEventListener;
    }

    public String getPlatformName() {
        // appKey column of the ad source entry.
        return resolveValue(this.platformName, StringDecryptor.decrypt(""), 1);
    }

    public String getAdUnitName() {
        // appId column; adUnitName is returned when none is configured.
        return resolveValue(this.adUnitName, StringDecryptor.decrypt(""), 0);
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getRetryInterval() {
        return this.retryInterval;
    }

    public LogConfigE[] getExtraLogConfigs() {
        return this.extraLogConfigs;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public boolean isPreload() {
        return this.preload;
    }

    public boolean isTimeoutEnabled() {
        return this.timeoutEnabled;
    }

    public String getAppIdKey() {
        // appKey column; appIdKey is the fallback.
        return resolveValue(this.appIdKey, StringDecryptor.decrypt(""), 1);
    }

    public boolean isRetryEnabled() {
        return this.retryEnabled;
    }

    public String getSecretKey() {
        return this.secretKey;
    }

    public String getDeviceId() {
        // appId column; deviceId is the fallback.
        return resolveValue(this.deviceId, StringDecryptor.decrypt(""), 0);
    }

    public AdServiceProvider getAdServiceProvider() {
        return this.adServiceProvider;
    }

    public boolean isVerbose() {
        return this.verbose;
    }

    public int getAdSpaceCount() {
        return this.adSpaceCount;
    }

    public Class<? extends AdActivityTarget> getSourceClass() {
        return this.sourceClass;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public List<String> getTagGroup() {
        return this.tagGroup;
    }

    public String getAdListener() {
        // Returns the String adListenerId, resolved through the appId column, not a listener
        // object.
        return resolveValue(this.adListenerId, StringDecryptor.decrypt(""), 0);
    }

    public String getCallbackUrl() {
        return this.callbackUrl;
    }

    public SdkFacade.TaskCallback getAdType() {
        return this.adType;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getPayload() {
        return this.payload;
    }

    public boolean isEnabledFlag() {
        return this.enabledFlag;
    }

    public int getLevel() {
        return this.level;
    }

    public String getOwnerId() {
        // appId column; ownerId is the fallback.
        return resolveValue(this.ownerId, StringDecryptor.decrypt(""), 0);
    }

    public void setPublisherName(String companyName) {
        // Writes companyName, the same field setCompanyName fills in the Builder.
        this.companyName = companyName;
    }

    public List<String> getEventLog() {
        return this.eventLog;
    }

    public AdOptionValue<Boolean> getRewardCallback() {
        return this.rewardCallback;
    }

    public String getAdTitle() {
        return this.adTitle;
    }

    // keyType -1 skips the lookup; 0, 1 and 2 read appId, appKey and appSecret of the ad source's configured ids
    private String resolveValue(String defaultValue, String sourceName, int keyType) {
        if (keyType == -1) {
            return defaultValue;
        }
        // Fetched on every call, so a change to AdSourceManager's table shows up on the next
        // getter call without rebuilding the config.
        Map<String, AdSourceIDConfig> sourceIdConfigs = AdSourceManager.getInstance().getSourceIdConfigs();
        // Upper-casing uses the default locale; keys in the table have to be stored upper-case to
        // be found.
        String upperCase = sourceName.toUpperCase();
        // A key that is present but maps to null is caught by the null check below and falls
        // through to the stored value.
        if (sourceIdConfigs.containsKey(upperCase)) {
            AdSourceIDConfig adSourceIDConfig = sourceIdConfigs.get(upperCase);
            if (adSourceIDConfig != null) {
                String configuredValue = null;
                // Any keyType other than 0, 1 or 2 leaves configuredValue null, which falls
                // through to the stored value.
                switch (keyType) {
                    case 0:
                        configuredValue = adSourceIDConfig.appId;
                        break;
                    case 1:
                        configuredValue = adSourceIDConfig.appKey;
                        break;
                    case 2:
                        configuredValue = adSourceIDConfig.appSecret;
                        break;
                }
                // A configured but empty id counts as absent, so "" in the table does not hide the
                // stored value.
                if (!TextUtils.isEmpty(configuredValue)) {
                    StringDecryptor.decrypt("");
                    String foundMessage = StringDecryptor.decrypt("") + sourceName
                            + StringDecryptor.decrypt("") + configuredValue;
                    // The configured id wins here, and the stored field is ignored entirely.
                    return configuredValue;
                }
            }
        }
        StringDecryptor.decrypt("");
        String fallbackMessage = StringDecryptor.decrypt("") + sourceName
                + StringDecryptor.decrypt("") + defaultValue;
        // The stored field is returned as is, so a getter can still return null when both the
        // table and the field are empty.
        return defaultValue;
    }

    /**
     * The public defaults delegate to the private fallbacks above; build() calls these, and so
     * does any outside caller wanting the same starting values.
     */
    public static LogConfigE[] defaultLogConfigs() {
        return logConfigsFallback();
    }

    public static boolean defaultDebug() {
        return debugFallback();
    }

    public static String defaultTitle() {
        return titleFallback();
    }

    public static boolean defaultTimeoutEnabled() {
        return timeoutEnabledFallback();
    }

    /**
     * True, so a config built without setTestMode reports test mode on.
     */
    public static boolean defaultTestMode() {
        return testModeFallback();
    }

    public static boolean defaultSecure() {
        return secureFallback();
    }

    /**
     * -1 here is the "not set" value for adSpaceCount.
     */
    public static int defaultAdSpaceCount() {
        return adSpaceCountFallback();
    }

    public static int defaultTimeout() {
        return timeoutFallback();
    }

    /**
     * Raw Map type; each call gives a new empty HashMap, so configs never share a default map.
     */
    public static Map defaultTags() {
        return newTagMap();
    }

    public static boolean defaultEnabledFlag() {
        return enabledFlagFallback();
    }

    public static int defaultRetryCount() {
        return retryCountFallback();
    }

    /**
     * 1, the priority any Builder without setPriority produces.
     */
    public static int defaultPriority() {
        return priorityFallback();
    }

    public static boolean defaultSplashAllowed() {
        return splashAllowedFallback();
    }

    public static boolean defaultLandscape() {
        return landscapeFallback();
    }

    public static String defaultPayload() {
        return payloadFallback();
    }

    public static boolean defaultGdprEnabled() {
        return gdprFallback();
    }

    /**
     * Identical to builder(); both return an empty Builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
}
