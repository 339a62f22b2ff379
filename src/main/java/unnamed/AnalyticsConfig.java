/*
 * Holds the settings of an analytics tracker: upload addresses, event defaults, batching and retry
 * numbers, logging switches, and hooks such as a property filter and an event listener. Instances
 * are meant to come from the nested Builder, where callers chain setters that each return the same
 * Builder and then call build(). build() creates a config through the default constructor and
 * overwrites its fields with the builder's values. build() also passes the log switch to the
 * static BuildConfigUtils and LogUtils calls. After build, only user data, the event listener and
 * the flush interval can still be changed through public setters.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

/**
 *    desc   : 初始化配置类
 */
public class AnalyticsConfig {

    /** 渠道包标识 */
    private String channel;
    /** 账号Key */
    private String extraTag;
    /** 上一页面 */
    private String pageName;

    /**
     * Kept as text, so any reader has to parse it; neither the constructor nor the builder checks
     * that it is numeric.
     */
    private String maxDataSize; //最大长度
    private String eventPrefix; //前缀
    private String eventName; //事件名称
    private String eventSource; //事件来源

    private String screenName; //当前页面名称
    /**
     * Starts at 0 both here and in the builder; build() copies whatever setBatchSize stored, with
     * no range check.
     */
    private int batchSize; //批量数据上报量
    private String elementId; //当前元素ID
    private String elementPath; //当前元素路径
    private String eventTitle; //当前页面标题
    private String eventType;
    private String deviceModel; //设备型号
    private String defaultEvent;
    private String eventCategory;
    private String eventLabel;
    private String eventValue;
    private String eventAction;
    private boolean debugMode;
    /**
     * Both report addresses get defaults in the constructor and again in the builder, and build()
     * replaces them with the builder's values.
     */
    private String productionUrl;
    private String testUrl;
    private String primaryKey;
    private String schemaVersion;
    /** 用户名称 */
    private String userId;
    /**
     * Set only through the builder's setAccountName; null when that was never called.
     */
    private String accountName;
    private int flushInterval;
    private String productIdPrefix;
    /**
     * The constructor sets this to empty, and build() then fills it from appId, so on a built
     * config it always equals getAppId().
     */
    @NonNull
    private String apiPrefix;
    @NonNull
    private Class<?> receiverClass;
    @NonNull
    private Class<?> trackClass;
    private Object userData;
    /**
     * Holds the exact list handed to the builder, or null when setIgnoredClasses was never called.
     */
    private List<Class<?>> ignoredClasses;
    private boolean anonymousEnabled;
    private boolean viewTracking;
    private PropertyFilter propertyFilter;
    private EventReporter eventListener;
    /**
     * Deprecated together with its getter and builder setter; starts at 1 here and in the builder.
     */
    private int networkType = 1;
    /**
     * The constructor leaves this at 0, but the builder defaults it to 1, so a built config holds
     * 1 unless setRetryCount was called.
     */
    private int retryCount;
    private boolean logEnabled;
    /**
     * Defaults to false on a plain constructed config, but build() copies the builder's default of
     * true.
     */
    private boolean persistEnabled ;

    /**
     * None of these five addresses has a builder setter, so every config keeps the values written
     * here and exposes them only through getters.
     */
    private String serviceUrl="https://tool.service.example/"; //正式接口地址
    private String serviceTestUrl="https://testtool.service.example/"; //测试接口地址
    private String apiUrl="https://tool.service.example/"; //API正式接口地址
    private String apiTestUrl="https://testtool.service.example/"; //API测试接口地址
    private String webUrl="http://web.portal.example/"; //网站地址
    /**
     * Null on a config made with new; build() copies the builder's value, which defaults to empty.
     */
    private String appId;
    private boolean autoTrack;
    // No builder option sets it: ads stay on, the code's default branch.
    private boolean adDisabled;

    /**
     * Gives most string fields empty or fixed values so their getters return non-null on a plain
     * instance. The following stay null until build() copies the builder's values, which are null
     * unless set: channel, extraTag, pageName, deviceModel, userId, accountName and appId.
     */
    public AnalyticsConfig() {
        eventSource = "";
        elementId = "";
        eventAction = "";
        defaultEvent = "";
        productIdPrefix = "17305_prdid_";
        //设置数据发送的url
        productionUrl = "https://sensors.tracker.example:4006/sa?project=demo";
        testUrl = "http://sensorstest.tracker.example/sa?project=demo_test";
        eventLabel = "";
        eventValue = "";

//单个日志的最大长度，默认填入200000。
        maxDataSize = "200000";
        elementPath = "";
        screenName = "";
        eventType = "";
        schemaVersion = "1";
        primaryKey = "";
        eventCategory = "";
        // 事件名称前缀
        eventPrefix = "";
        batchSize = 0;

        //默认日志调试关闭
        logEnabled = false;
        apiPrefix = "";

        //默认关闭匿名id
        anonymousEnabled = false;
        viewTracking = false;
        // 设置为空
        eventName = "";
        eventTitle = "";
        networkType = 1;


    }

    /**
     * 获取事件来源
     */
    public String getEventSource() {
        return eventSource;
    }

    /**
     * 获取元素ID
     */
    public String getElementId() {
        return elementId;
    }

    /**
     * 获取默认类型
     */
    public String getDefaultEvent() {
        return defaultEvent;
    }

    /**
     * 获取是否为调试模式
     */
    public boolean getDebugMode() {
        return debugMode;
    }

    /**
     * 获取Product前缀
     */
    public String getProductIdPrefix() {
        return productIdPrefix;
    }

    /**
     * Alias of getProductIdPrefix(); it returns the prefix as stored and appends nothing.
     */
    public String getProductId() {
        return getProductIdPrefix();
    }

    /**
     * 获取生产地址
     */
    public String getProductionUrl() {
        return productionUrl;
    }

    /**
     * 获取测试地址
     */
    public String getTestUrl() {
        return testUrl;
    }

    /**
     * 获取事件的label
     */
    public String getEventLabel() {
        return eventLabel;
    }

    /**
     * 获取事件的value值
     */
    public String getEventValue() {
        return eventValue;
    }

    /**
     * 获取事件最大长度
     */
    public String getMaxDataSize() {
        return maxDataSize;
    }

    /**
     * 获取元素路径
     */
    public String getElementPath() {
        return elementPath;
    }

    /**
     * 获取当前页面名称
     */
    public String getScreenName() {
        return screenName;
    }

    /**
     * 获取事件类型
     */
    public String getEventType() {
        return eventType;
    }

    /**
     * 获取模式版本
     */
    public String getSchemaVersion() {
        return schemaVersion;
    }

    /**
     * 获取主键
     */
    public String getPrimaryKey() {
        // On a built config this holds defaultEvent when no non-empty primary key was given. For
        // example, setDefaultEvent("page") with no setPrimaryKey call makes this return "page".
        return primaryKey;
    }

    /**
     * 获取事件分类
     */
    public String getEventCategory() {
        return eventCategory;
    }

    /**
     * 获取事件名称
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * 获取事件标题
     */
    public String getEventTitle() {
        return eventTitle;
    }

    /**
     * 获取事件的前缀
     */
    public String getEventPrefix() {
        return eventPrefix;
    }

    /**
     * 获取批量上报的数量
     */
    public int getBatchSize() {
        return batchSize;
    }

    /**
     * 获取是否打开log模式
     */
    public boolean getLogEnabled() {
        return logEnabled;
    }

    /**
     * 获取重试数量
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * 获取是否打开持久化模式
     */
    public boolean getPersistEnabled() {
        return persistEnabled;
    }

    /**
     * 获取用户ID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 获取上报间隔
     */
    public int getFlushInterval() {
        return flushInterval;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getEventAction() {
        return eventAction;
    }

    /**
     * 获取API前缀
     */
    @NonNull
    public String getApiPrefix() {
        // Returns the app id that build() copied here; on a config made with new it is empty.
        return apiPrefix;
    }

    /**
     * 获取接收类
     */
    public Class<?> getReceiverClass() {
        return receiverClass;
    }

    /**
     * 获取跟踪类
     */
    public Class<?> getTrackClass() {
        return trackClass;
    }

    /**
     * 设置用户信息
     */
    public void setUserData(Object userData) {
        // One of three setters that stay usable after build; it replaces the object build() copied
        // from the builder.
        this.userData = userData;
    }

    /**
     * 获取用户信息
     */
    public Object getUserData() {
        return userData;
    }

    /**
     * 忽略相关类
     */
    public List<Class<?>> getIgnoredClasses() {
        // Returns the list itself, so a change made through it also shows in every config built
        // from the same builder; null if never set.
        return ignoredClasses;
    }

    /**
     * Alias of getIgnoredClasses(); both return the same list reference.
     */
    public List<Class<?>> getExcludedActivities() {
        return getIgnoredClasses();
    }

    public boolean isAdDisabled() {
        return adDisabled;
    }

    /**
     * 获取是否开启匿名
     */
    public boolean getAnonymousEnabled() {
        return anonymousEnabled;
    }

    /**
     * 事件过滤
     */
    public PropertyFilter getPropertyFilter() {
        return propertyFilter;
    }

    /**
     * 获取事件监听
     */
    public EventReporter getEventListener() {
        return eventListener;
    }

    public boolean getViewTracking() {
        return viewTracking;
    }

    @Deprecated
    public int getNetworkType() {
        // Returns 1 unless the deprecated builder setter changed it.
        return networkType;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getApiTestUrl() {
        return apiTestUrl;
    }

    public String getServiceTestUrl() {
        return serviceTestUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getAppId() {
        return appId;
    }
    public String getExtraTag() {
        return extraTag;
    }

    public String getChannel() {
        return channel;

    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getPageName() {
        return pageName;

    }

    /**
     * Reflects the builder's setAutoTrack value and is false when that was not called.
     */
    public boolean getAutoTrack() {

        return  autoTrack;
    }

    /**
     * 绑定事件监听
     */
    public void setEventListener(EventReporter eventListener) {
        // build() uses this to hand over the listener, and callers can swap it later; passing null
        // clears it.
        this.eventListener = eventListener;
    }

    /**
     * 设置上报间隔
     */
    public void setFlushInterval(int flushInterval) {
        // build() calls this with the builder's value; a later call changes only this config, not
        // the builder.
        this.flushInterval = flushInterval;

    }


    /**
     * Gathers settings in its own fields, using defaults that mostly match the outer constructor,
     * except retryCount is 1 and persistEnabled is true. Setters store the value without any check
     * and return this, so the last call for a field wins. One Builder can build several configs,
     * each a new object holding the values set so far.
     */
    public static final class Builder {

        /** 渠道包标识 */
        private String channel ;
        /** 上一页面 */
        private String pageName; //上一页面
        /** 账号Key */
        private String extraTag;

        private String maxDataSize = "200000"; //最大长度
        private String eventPrefix = ""; //前缀
        private String eventName = ""; //事件名称
        private String eventSource = ""; //事件来源

        private String screenName = ""; //当前页面名称
        private String eventLabel = "";
        private String eventValue = "";
        private String eventAction = "";
        private boolean debugMode;
        private String productionUrl = "https://sensors.tracker.example:4006/sa?project=demo";
        private String testUrl = "http://sensorstest.tracker.example/sa?project=demo_test";
        private String productIdPrefix = "17305_prdid_";


        private List<Class<?>> ignoredClasses;
        private String primaryKey = "";
        private String schemaVersion = "1";
        private int batchSize = 0; //批量数据上报量
        private String elementId = ""; //当前元素ID
        private String elementPath = ""; //当前元素路径
        private String eventTitle = ""; //当前页面标题
        private String eventType = "";
        private String eventCategory = "";


        /** 用户名称 */
        private String userId;
        private String accountName;
        private String accountSource ;
        @NonNull
        private Class<?> receiverClass;
        @NonNull
        private Class<?> trackClass;
        private Object userData;

        private int networkType = 1;

        private int retryCount = 1;
        private boolean logEnabled;
        private boolean persistEnabled = true;
        private String deviceModel; //设备型号
        @NonNull
        private String appId = "";
        private boolean anonymousEnabled = false;
        private boolean viewTracking = false;

        private int flushInterval;
        private PropertyFilter propertyFilter;
        private EventReporter eventListener;
        private String extraKey = "bbznet";
        /**
         * Defaults to false; set through setAutoTrack.
         */
        private boolean autoTrack ;
        private String defaultEvent = "";


        /**
         * 设置正式上报地址
         */
        public Builder setProductionUrl(String productionUrl) {

            this.productionUrl = productionUrl;

            return this;
        }

        /**
         * 设置当前页面名称
         */
        public Builder setScreenName(String screenName) {

            this.screenName = screenName;

            return this;
        }

        /**
         * 设置批量上报量
         */
        public Builder setBatchSize(int batchSize) {

            this.batchSize = batchSize;

            return this;

        }

        /**
         * 设置匿名
         */
        public Builder setAnonymousEnabled(boolean anonymousEnabled) {

            this.anonymousEnabled = anonymousEnabled;

            return this;
        }

        /**
         * 设置事件标题
         */
        public Builder setEventTitle(String eventTitle) {

            this.eventTitle = eventTitle;

            return this;
        }

        /**
         * 设置接收类
         */
        public Builder setReceiverClass(@NonNull Class<?> receiverClass) {

            this.receiverClass = receiverClass;

            return this;
        }

        /**
         * 设置元素ID
         */
        public Builder setElementId(String elementId) {

            this.elementId = elementId;

            return this;

        }

        /**
         * 设置设备型号
         */
        public Builder setDeviceModel(String deviceModel) {

            this.deviceModel = deviceModel;

            return this;
        }

        /**
         * 设置Tarck类
         */
        public Builder setTrackClass(@NonNull Class<?> trackClass) {

            this.trackClass = trackClass;

            return this;
        }

        /**
         * 网络类型
         */
        @Deprecated
        public Builder setNetworkType(int networkType) {

            // Kept only for compatibility with the deprecated getter; the value is copied as
            // given.
            this.networkType = networkType;

            return this;
        }

        /**
         * 设置账号Key
         */
        public Builder setExtraTag(String extraTag) {

            this.extraTag = extraTag;

            return this;
        }

        /**
         * Appid
         */
        public Builder setAppId(@NonNull String appId) {

            // Besides the app id, build() also uses this value as the config's apiPrefix.
            this.appId = appId;

            return this;
        }

        /**
         * 设置上报间隔
         */
        public Builder setFlushInterval(int flushInterval) {

            this.flushInterval = flushInterval;

            return this;
        }

        /**
         * 设置事件来源
         */
        public Builder setEventSource(String eventSource) {


            this.eventSource = eventSource;

            return this;
        }

        /**
         * 设置模式版本
         */
        public Builder setSchemaVersion(String schemaVersion) {

            this.schemaVersion = schemaVersion;

            return this;
        }

        /**
         * 设置用户数据
         */
        public Builder setUserData(Object userData) {

            this.userData = userData;

            return this;

        }

        /**
         * 设置元素路径
         */
        public Builder setElementPath(String elementPath) {

            this.elementPath = elementPath;

            return this;

        }

        /**
         * 设置属性过滤
         */
        public Builder setPropertyFilter(PropertyFilter propertyFilter) {

            this.propertyFilter = propertyFilter;

            return this;
        }

        /**
         * 设置用户名称
         */
        public Builder setAccountName(String accountName) {

            this.accountName = accountName;

            return this;
        }

        /**
         * 设置忽略类
         */
        public Builder setIgnoredClasses(@NonNull List<Class<?>> ignoredClasses) {

            this.ignoredClasses = ignoredClasses;

            return this;

        }

        /**
         * 设置默认事件
         */
        public Builder setDefaultEvent(String defaultEvent) {

             // Besides setting defaultEvent, build() also uses this value as primaryKey when no
             // non-empty primary key was set.
             this.defaultEvent = defaultEvent;

            return this;

        }

        /**
         * 设置事件分类
         */
        public Builder setEventCategory(String eventCategory) {

            this.eventCategory = eventCategory;

            return this;
        }

        /**
         * 打开log模式
         */
        public Builder setLogEnabled(boolean logEnabled) {

            // Besides the config field, build() also forwards this flag to
            // BuildConfigUtils.setDebugMode and LogUtils.setLogEnabled.
            this.logEnabled = logEnabled;

            return this;

        }

        /**
         * 设置主键
         */
        public Builder setPrimaryKey(String primaryKey) {

            // Passing null or an empty string makes build() fall back to defaultEvent for the
            // primary key.
            this.primaryKey = primaryKey;

            return this;

        }

        /**
         * 设置事件类型
         */
        public Builder setEventType(String eventType) {

            this.eventType = eventType;

            return this;


        }

        /**
         * 设置渠道包标识
         */
        public Builder setChannel(String channel) {

            this.channel = channel;

            return this;

        }

        /**
         * 设置事件的value
         */
        public Builder setEventValue(String eventValue) {

            this.eventValue = eventValue;

            return this;


        }

        /**
         * 设置重试次数
         */
        public Builder setRetryCount(int retryCount) {
            // Stored as given, with no range check, so 0 or a negative count passes straight into
            // the config.
            this.retryCount = retryCount;

            return this;

        }

        /**
         * 设置显示最大数据长度
         */
        public Builder setMaxDataSize(String maxDataSize) {

            // Accepts any text, including a non-numeric string; the default is "200000".
            this.maxDataSize = maxDataSize;

            return this;

        }


        /**
         * 设置事件的label
         */
        public Builder setEventLabel(String eventLabel) {

            this.eventLabel = eventLabel;

            return this;

        }

        /**
         * 设置事件监听
         */
        public Builder setEventListener(EventReporter eventListener) {

            this.eventListener = eventListener;

            return this;


        }

        /**
         * Same as new Builder(); it allows the chain Builder.create().setAppId(...)...build().
         */
        public static Builder create() {

            return new Builder();

        }


        /**
         * Starting from new AnalyticsConfig() means fields with no builder value, such as the
         * service, API and web addresses and adDisabled, keep the constructor's values. Every
         * other field is then overwritten from the builder.
         */
        public AnalyticsConfig build() {
            AnalyticsConfig config = new AnalyticsConfig();
            config.eventSource = eventSource;
            config.elementId = elementId;
            config.eventAction = eventAction;
            config.defaultEvent = defaultEvent;
            config.productIdPrefix = productIdPrefix;
            config.productionUrl = productionUrl;
            config.eventLabel = eventLabel;
            config.eventValue = eventValue;
            config.maxDataSize = maxDataSize;
            config.elementPath = elementPath;
            config.screenName = screenName;
            config.eventType = eventType;
            config.schemaVersion = schemaVersion;
            config.testUrl = testUrl;
            config.primaryKey = primaryKey;
            config.eventCategory = eventCategory;
            config.eventName = eventName;
            config.eventTitle = eventTitle;
            config.eventPrefix = eventPrefix;
            config.batchSize = batchSize;
            config.logEnabled = logEnabled;
            config.retryCount = retryCount;
            config.persistEnabled = persistEnabled;
            config.accountName = accountName;
            config.deviceModel = deviceModel;
            config.debugMode = debugMode;
            // The listener, flush interval and user data are copied through the config's public
            // setters, which do the same plain assignment as the direct field writes.
            config.setEventListener(eventListener);
            config.receiverClass = receiverClass;
            config.trackClass = trackClass;
            // apiPrefix takes appId rather than a value of its own. For example, after
            // setAppId("x"), both getApiPrefix() and getAppId() return "x".
            config.apiPrefix = appId;
            config.setFlushInterval(flushInterval);
            config.setUserData(userData);
            // The same list reference is shared by the builder, this config and any later config
            // built from this builder.
            config.ignoredClasses = ignoredClasses;
            config.appId = appId;
            config.extraTag = extraTag;
            config.anonymousEnabled = anonymousEnabled;
            config.viewTracking = viewTracking;
            config.propertyFilter = propertyFilter;
            config.channel = channel;
            config.pageName = pageName;
            config.userId = userId;
            config.autoTrack = autoTrack;
            config.networkType = networkType;
            // Both static calls receive logEnabled, while debugMode is only stored in the config.
            // Each build() repeats these calls, so the most recent build decides the value they
            // get.
            BuildConfigUtils.setDebugMode(logEnabled);
            LogUtils.setLogEnabled(logEnabled);
            // 未设置主键时使用默认事件
            if(TextUtils.isEmpty(primaryKey)){
                // TextUtils.isEmpty is true for both null and "". So setPrimaryKey("") with
                // setDefaultEvent("open") gives primaryKey "open", and if both keep their empty
                // defaults, primaryKey stays "".
                config.primaryKey = defaultEvent;
            }

            return config;
        }

        /**
         * 账号类型
         */

        public Builder setAccountSource(String accountSource) {
            this.accountSource = accountSource;
            return this;
        }

        /**
         * 设置附加Key
         */

        public Builder setExtraKey(String extraKey) {
            this.extraKey = extraKey;
            return this;
        }

        /**
         * 设置存储
         */

        public Builder setPersistEnabled(boolean persistEnabled) {

            // The builder defaults this to true, so persistence is on in a built config unless
            // this is called with false.
            this.persistEnabled = persistEnabled;

            return  this;

        }

        /**
         * 设置前缀
         */
        public Builder setEventPrefix(String eventPrefix) {

            this.eventPrefix = eventPrefix;

            return this;

        }

        /**
         * debug模式
         */
        public Builder setDebugMode(boolean debugMode) {

            // Only stored in the config's debugMode field; unlike setLogEnabled, this value does
            // not reach the static calls in build().
            this.debugMode = debugMode ;

            return this;

        }

        /**
         * 设置事件名称
         */

        public Builder setEventName(String eventName) {

            this.eventName = eventName;

            return this;
        }

        /**
         * 设置页面名称
         */

        public Builder setPageName(String pageName) {

            this.pageName = pageName;

            return this;
        }

        /**
         * 设置productid
         */

        public Builder setProductIdPrefix(String productIdPrefix) {

            this.productIdPrefix = productIdPrefix;

            return this;
        }

        /**
         * 设置测试URL
         */

        public Builder setTestUrl(String testUrl) {

            this.testUrl = testUrl;

            return this;
        }

        /**
         * 设置用户ID
         */

        public Builder setUserId(String userId) {

            // Copied into the config's userId by build(); it stays null when never set.
            this.userId = userId;

            return this;
        }


        /**
         * 行为日志
         */

        public Builder setAutoTrack(boolean autoTack) {

            // Stored as autoTrack and read back through getAutoTrack() on the built config.
            this.autoTrack = autoTack;

            return this;
        }

        /**
         * 设置事件行为
         */
        public Builder setEventAction(String eventAction) {

            this.eventAction = eventAction;

            return this;
        }

        /**
         * 设置页面浏览跟踪
         */
        public Builder setViewTracking(boolean viewTracking) {

            // Defaults to false; build() copies it, and getViewTracking() reads it back.
            this.viewTracking = viewTracking;

            return this;
        }


    }
}
