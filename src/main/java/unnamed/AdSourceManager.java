package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.xiang.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告源管理中心
 */
public class AdSourceManager {

    private static final long CACHE_TTL_MS = 12 * 60 * 60 * 1000L;
    private static final long RETRY_DELAY_MS = 5 * 60 * 1000L;
    private static final Set<String> pendingPosIds = new HashSet();

    private boolean fallbackEnabled;
    private List<String> whitelist;
    public List<String> alwaysShowIds;
    private boolean forceEnabled;

    private BigDecimal ecpmRate;
    private String requestId;
    private BigDecimal ecpmBase;
    private Integer bidType;
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    private final Map<String, String> prodPosMap = new HashMap<>();
    private final Map<String, String> defaultPosMap = new HashMap<>();
    private final Map<Integer, AdConfig.AdSource> posConfigMap = new HashMap<>();
    private long lastFetchTime = -1;
    private long lastLoadTime = -1;

    public int showPercent = 100;

    public int maxRetry = 3;

    private boolean pendingLoad = false;
    private final AtomicBoolean ready = new AtomicBoolean(false);

    private final AtomicBoolean fetching = new AtomicBoolean(false);
    private final AtomicBoolean requesting = new AtomicBoolean(false);

    public void init() {

    }

    private AdSourceManager() {
    }

    /**
     * 单例持有者
     */
    public static class InstanceHolder {
        private final static AdSourceManager INSTANCE = new AdSourceManager();

        private InstanceHolder() {
        }

        public static AdSourceManager getInstance() {
            return INSTANCE;
        }
    }


    public static AdSourceManager getInstance() {
        return AdSourceManager.InstanceHolder.getInstance();
    }

    /**
     * 加载远程产品ID与广告位ID映射
     */
    private void loadRemoteConfig() {
        RequestRecord resultBean = new RequestRecord();
        resultBean.setStartTime(SystemClock.uptimeMillis());
        AdProdIdLoader.getInstance(SdkFacade.getApplication()).loadMapping(new ConfigCallback<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> data) {
                if (data.isEmpty()) return;
                resultBean.setEndTime(SystemClock.uptimeMillis());
                resultBean.setResultCode(0);
                EventTracker.report(resultBean);
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < data.size(); i++) {
                        AdProdID2PosAdIDBean b = data.get(i);
                        prodPosMap.put(b.productID, b.positionId);
                    }
                    if (!prodPosMap.isEmpty()) {
                        defaultPosMap.clear();
                        AdConfigManager.saveProdPosMap(prodPosMap);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }

            @Override
            public void onError(String msg) {
                resultBean.setResultCode(-1);
                resultBean.setEndTime(SystemClock.uptimeMillis());
                EventTracker.report(resultBean);
            }
        });
    }


    /**
     * 从 assets 目录加载默认映射
     */
    private void loadDefaultsFromAssets() {

        String json = ResourceUtils.readAssets2String(StringCodec.decode(""));

        if (json != null) {
            List<AdProdID2PosAdIDBean> defaultIds = null;
            try {
                defaultIds = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (defaultIds != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < defaultIds.size(); i++) {
                        AdProdID2PosAdIDBean b = defaultIds.get(i);
                        defaultPosMap.put(b.productID, b.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
    }

    /**
     * 应用配置到内存状态
     */
    private void applyConfig(AdConfig config) {
        if (config != null) {
            alwaysShowIds = config.alwaysShowIds;
            showPercent = config.showPercent != null ? config.showPercent : 100;
            if (config.switchConfig != null) {
                whitelist = config.switchConfig.whitelist;
                fallbackEnabled = config.switchConfig.fallbackEnabled;
            }
            try {
                ecpmBase = new BigDecimal(config.ecpmBase);
                ecpmRate = new BigDecimal(config.ecpmRate);
            } catch (Exception e) {
                ;
            }
            String policyJson = config.policyJson;
            requestId = config.requestId;
            if (!TextUtils.isEmpty(policyJson)) {
                AdConfigManager.savePolicy(policyJson);
                AdSourceRegistry.reload();
                try {
                    AdPositionCache.getInstance().refresh();
                    loadBidType();
                } catch (Exception e) {
                }
            }
            List<AdConfig.AdSource> list = config.adSources;
            if (list != null && !list.isEmpty()) {
                for (AdConfig.AdSource cfg : config.adSources) {
                    posConfigMap.put(cfg.posId, cfg);
                }
            }
            ConfigDispatcher.dispatch(config);
            maxRetry = config.maxRetry;
        } else {
            alwaysShowIds = new ArrayList<>();
            showPercent = 100;
        }
        EventBus.getDefault().post(new ConfigEvent(config));
    }

    /**
     * 判断广告开关是否开启
     */
    public static boolean isAdSwitchOn() {
        AdConfig config = AdConfigManager.getConfig();
        if (config != null && config.switchConfig != null) {
            return config.switchConfig.adSwitchOn;
        }
        return false;
    }

    /**
     * 获取默认广告价格
     */
    public static Double getDefaultPrice() {
        AdConfig config = AdConfigManager.getConfig();
        if (config != null && config.switchConfig != null) {
            return config.switchConfig.defaultPrice;
        }
        return null;
    }

    /**
     * 加载竞价类型配置
     */
    private void loadBidType() {
        AdSourceIDConfig sourceConfig = AdSourceRegistry.getInstance().getConfig(StringCodec.decode(""));
        if (sourceConfig != null) {
            bidType = sourceConfig.bidType;
        }
    }

    /**
     * 请求成功回调
     */
    private void onRequestSuccess(StrategyData rs) {
        if (Logger4.isEnabled()) {
            String tag = StringCodec.decode("");
            String msg = StringCodec.decode("") + AutoStrategyConverter.buildDebugString(rs);
        }
        requesting.set(false);
        AdConfigManager.saveStrategy(rs);
        lastLoadTime = SystemClock.elapsedRealtime();
    }

    /**
     * 缓存过期时重新请求
     */
    private void refreshIfExpired() {
        if (lastLoadTime == 0 ||
                (lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime > CACHE_TTL_MS)) {
            String tag = StringCodec.decode("");
            String msg = StringCodec.decode("");
            requestAd();
        }
    }

    /**
     * 初始化默认映射
     */
    private void initDefaults() {
        Map<String, String> savedMap = AdConfigManager.getProdPosMap();
        if (savedMap != null && !savedMap.isEmpty()) {
            defaultPosMap.putAll(savedMap);
        } else {
            AsyncRunner.runInBackground(() -> loadDefaultsFromAssets());
        }
    }

    /**
     * 请求失败回调
     */
    private void onRequestError(VolleyError e) {
        String tag = StringCodec.decode("");
        String msg = StringCodec.decode("") + e.getMessage();
        requesting.set(false);
        lastLoadTime = 0;
    }

    /**
     * 通过产品ID获取广告定位ID
     */
    public String getPositionId(String prodId) {
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = (prodPosMap != null && !prodPosMap.isEmpty()) ? prodPosMap : defaultPosMap;
            if (map != null && map.containsKey(prodId)) {
                String p = map.get(prodId);
                if (!TextUtils.isEmpty(p)) return p;
            }
            return prodId;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * 获取ECPM比例
     */
    public BigDecimal getEcpmRate() {
        if (ecpmRate == null) {
            ecpmRate = BigDecimal.valueOf(1);
        }
        return ecpmRate;
    }

    /**
     * 是否在白名单中
     */
    public boolean isInWhitelist(String productId) {
        if (TextUtils.isEmpty(productId)) return false;
        if (whitelist != null && whitelist.size() > 0) {
            boolean contains = whitelist.contains(productId);
            String tag = StringCodec.decode("");
            String msg = StringCodec.decode("") + productId + StringCodec.decode("") + contains;
            return contains;
        }
        return false;
    }

    /**
     * 是否预加载
     */
    public boolean isPreload() {
        AdConfig cfg = AdConfigManager.getConfig();
        if (cfg != null && cfg.switchConfig != null) {
            return cfg.switchConfig.preload;
        }
        return false;
    }

    /**
     * 开始挂起的加载任务
     */
    public void startPendingLoad() {
        if (pendingLoad) {
            pendingLoad = false;
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    loadRemoteConfig();
                }
            });
        }
    }

    /**
     * 获取策略 ID
     */
    public String getStrategyId() {
        AdConfig config = AdConfigManager.getConfig();
        return config != null ? config.strategyId : "";
    }

    /**
     * 调度广告加载
     */
    public void scheduleLoad() {
        AdSourceRegistry.init();
        initDefaults();
        if (SdkFacade.getParams().isLoadEnabled()) {
            if (!SdkFacade.isInitialized() || SdkFacade.getParams().isDeferLoad()) {
                pendingLoad = true;
            } else {
                AsyncExecutor.executeDelayed(() -> loadRemoteConfig(), 3000);
            }
        }
    }

    /**
     * 设置强制启用标志
     */
    public void setForceEnabled() {
        forceEnabled = true;
    }

    /**
     * 是否正在获取
     */
    public boolean isFetching() {
        return fetching.get();
    }

    /**
     * 获取最大重试次数
     */
    public int getMaxRetry() {
        return maxRetry < 1 ? 3 : maxRetry;
    }

    /**
     * 单次请求执行
     */
    public synchronized void requestOnce(String posId) {
        if (StringCodec.decode("").equals(posId)) {
            return;
        }
        if (pendingPosIds.contains(posId)) {
            return;
        }
        if (requesting.get()) {
            return;
        }
        boolean hasNetwork = DeviceIdProvider.isNetworkAvailable(SdkFacade.getApplication());
        if (!hasNetwork) {
            String tag = StringCodec.decode("");
            String msg = StringCodec.decode("") + posId + StringCodec.decode("");
            return;
        }
        String tag = StringCodec.decode("");
        String msg = StringCodec.decode("") + posId + StringCodec.decode("");
        pendingPosIds.add(posId);
        requestAd();
    }

    /**
     * 获取竞价类型
     */
    public int getBidType() {
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            return 1;
        }
        return bidType;
    }

    /**
     * 获取请求 ID
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * 是否启用备用逻辑
     */
    public boolean isFallbackEnabled() {
        return fallbackEnabled;
    }

    /**
     * 请求策略 (异步 HTTP)
     */
    public void requestAd() {
        if (requesting.compareAndSet(false, true)) {
            String tag = StringCodec.decode("");
            String msg = StringCodec.decode("");
            StrategyManager.getInstance().fetchJsonStrategy(
                    rs -> onRequestSuccess(rs),
                    e -> onRequestError(e)
            );
        }
    }

    /**
     * 是否准备好
     */
    public boolean isReady() {
        return ready.get();
    }

    /**
     * 刷新缓存
     */
    public void refreshCache() {
        if (AdConfigManager.hasStrategy()) {
            Calendar cal = Calendar.getInstance();
            int h = cal.get(Calendar.HOUR_OF_DAY);
            int m = cal.get(Calendar.MINUTE);
            if (DeviceIdProvider.isNightSkipEnabled()) {
                if (h == 0 && m >= 0 && m <= 10) {
                    String tag1 = StringCodec.decode("");
                    lastLoadTime = SystemClock.elapsedRealtime();
                    return;
                }
            }
            long last = KeyValueStore.of(StringCodec.decode("")).decodeLong(StringCodec.decode(""));
            if (last > 0 && (System.currentTimeMillis() - last) < (2 * 60 * 60 * 1000)) {
                String tag2 = StringCodec.decode("");
                lastLoadTime = SystemClock.elapsedRealtime();
                return;
            }
        }
        requestAd();
    }

    /** Whether the ad layer loads ads: the server's ad switch. */
    public boolean isEnabled() {
        return isAdSwitchOn();
    }

    /** No bid strategy fits the scene: asks the server for the strategy once. */
    public void onConfigMissing(String sceneId) {
        requestOnce(sceneId);
    }

    public Map<String, AdSourceIDConfig> getSourceIdConfigs() {
        return AdSourceRegistry.getInstance().getConfigs();
    }

    /**
     * 获取 Trace ID
     */
    public String getTraceId() {
        AdConfig config = AdConfigManager.getConfig();
        return config != null ? config.traceId : "";
    }

    /**
     * 是否应显示
     */
    public boolean shouldShow(String prodId) {
        if (lastFetchTime >= 0 && (SystemClock.elapsedRealtime() - lastFetchTime > CACHE_TTL_MS)) {
            fetchConfig();
        }
        refreshIfExpired();
        if (alwaysShowIds != null && alwaysShowIds.contains(prodId)) {
            String tag = EventTracker.TAG;
            String msg = prodId + StringCodec.decode("");
            return true;
        }
        Random random = new Random();
        int n = random.nextInt(100);
        System.out.println(n);
        String tag0 = EventTracker.TAG;
        String msg0 = prodId + StringCodec.decode("") + showPercent;
        if (n < showPercent) {
            String tag1 = EventTracker.TAG;
            String msg1 = prodId + StringCodec.decode("");
            return true;
        } else {
            String tag2 = EventTracker.TAG;
            String msg2 = prodId + StringCodec.decode("");
            return false;
        }
    }

    /**
     * 获取位置配置
     */
    public AdConfig.AdSource getPosConfig(int posId) {
        if (posConfigMap.containsKey(posId)) {
            return posConfigMap.get(posId);
        }
        return ((AdConfig.AdSource) null).defaultConfig();
    }

    /**
     * 是否包含位置ID
     */
    public boolean containsPosId(String posId) {
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = (prodPosMap != null && !prodPosMap.isEmpty()) ? prodPosMap : defaultPosMap;
            return map != null && map.containsKey(posId);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * 从缓存或网络加载配置
     */
    public void loadFromCacheOrNetwork() {
        fetching.set(true);
        CachedConfig cached = AdConfigManager.getCachedConfig();
        if (cached != null && (System.currentTimeMillis() - cached.savedAt) < 30 * 60 * 1000 && cached.config != null) {
            fetching.set(false);
            applyConfig(cached.config);
            lastFetchTime = SystemClock.elapsedRealtime();
            String tag = StringCodec.decode("");
        } else {
            fetching.set(false);
            fetchConfig();
        }
    }

    /**
     * 获取 ECPM 基数
     */
    public BigDecimal getEcpmBase() {
        if (ecpmBase == null) {
            ecpmBase = BigDecimal.valueOf(1);
        }
        return ecpmBase;
    }

    /**
     * 是否应显示广告
     */
    public boolean shouldShowAd() {
        if (forceEnabled) {
            String tag = EventTracker.TAG;
            String msg = StringCodec.decode("");
            return true;
        }
        AdConfig config = AdConfigManager.getConfig();
        if (config != null && config.switchConfig != null) {
            return config.switchConfig.showAd;
        }
        return false;
    }

    /**
     * 获取远程配置 (异步 HTTP)
     */
    public void fetchConfig() {
        fetching.set(true);
        DataLoader.getInstance(SdkFacade.getApplication())
                .loadConfig(new ConfigCallback<AdConfig>() {
                    @Override
                    public void onSuccess(AdConfig data) {
                        String tag = StringCodec.decode("");
                        String msg = StringCodec.decode("");
                        ready.set(true);
                        fetching.set(false);
                        applyConfig(data);
                        AdConfigManager.saveConfig(data);
                        lastFetchTime = SystemClock.elapsedRealtime();
                        if (data.switchConfig != null) {
                            AdReporter.init(
                                    data.switchConfig.reportId,
                                    data.switchConfig.reportType,
                                    data.switchConfig.reportChannel,
                                    data.switchConfig.reportTag
                            );
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        fetching.set(false);
                        AdConfig cachedConfig = AdConfigManager.getConfig();
                        applyConfig(cachedConfig);
                        lastFetchTime = 0;
                    }
                });
    }
}
