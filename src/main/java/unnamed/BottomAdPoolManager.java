/*
 * Keeps ad pools for each position type topped up. applyConfig or applyHighEcpmConfig sets
 * poolConfig and the tracked position types. loadAdPools then merges success and error items into
 * one list, which requestPoolItem walks one item at a time, comparing AdCacheCounter's cached
 * count and the in-flight count in pendingCounts against the item's minimum. When it loads, the ad
 * callback continues with the rest of the list. Once the list is used up, retryIfNeeded rechecks
 * every tracked type and may schedule a 30-second cooldown whose end refreshes high-eCPM config
 * and starts another pass.
 */
package unnamed;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.BottomAdPoolConfig;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告池管理器 - 底部广告池
 */
public class BottomAdPoolManager {

    /** 默认广告池大小 */
    public static final int DEFAULT_POOL_SIZE = 2;

    private static final String encodedKey = StringDecryptor.decrypt("");

    /** 填充冷却时间 */
    private static final int COOLDOWN_MS = 30000;

    /** 默认最小缓存数量 */
    private static final int DEFAULT_MIN_CACHE_COUNT = 2;

    // ==================== 成员变量 ====================

    private final static BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    /**
     * Set by scheduleCooldown and cleared by endCooldown on the delayed task; while it is true,
     * loadAdPools returns without doing anything.
     */
    private boolean coolingDown = false;
    /**
     * Counts cooldown retries in a row; retryLoad stops scheduling once it reaches maxCacheCount,
     * and it is reset to 0 there or when retryIfNeeded finds no short position.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards pendingCounts only: incrementCount and decrementCount take the write lock, isPoolFull
     * the read lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Position types of the success items of the current config, rebuilt on every config change;
     * retryIfNeeded and the maxCacheCount update iterate it.
     */
    private final Set<Integer> adPositionTypes = new HashSet<>();
    /**
     * Serves as the retry cap in retryLoad; applyHighEcpmConfig only ever raises it, e.g. minimums
     * 1 and 3 give max(2, 2+1, 2+3) = 5.
     */
    private int maxCacheCount = DEFAULT_MIN_CACHE_COUNT;

    /** 存放请求中的广告池数量, 格式: positionType -> num. key为广告位类型, value 表示该广告位对应广告池请求中的数量 */
    private final Map<String, Integer> pendingCounts = new HashMap<>();
    /**
     * 标记是否正在加载中
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    // ==================== 单例模式 ====================

    private BottomAdPoolManager() {
    }

    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    // ==================== 核心业务方法 ====================

    /**
     * 加载广告池
     */
    public void loadAdPools(){
        // Nothing can be loaded until applyConfig or applyHighEcpmConfig has supplied a config.
        if(poolConfig == null){
            String log = StringDecryptor.decrypt("");
            return;
        }
        // The flag is set in startLoading and cleared only when a pass has consumed its whole
        // list, so a running pass blocks new ones.
        if (isLoading()) {
            String log = StringDecryptor.decrypt("");
            return;
        }
        if (isCoolingDown()) {
            String log = StringDecryptor.decrypt("");
            return;
        }
        // A fresh list is built on each call because requestPoolItem removes items from it as it
        // goes.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> allPoolConfigs = collectConfigItems(poolConfig);

        if (!allPoolConfigs.isEmpty()) {
            startLoading(allPoolConfigs);
        } else {
            // With no items, nothing is requested and no retry is scheduled.
            String log = StringDecryptor.decrypt("");
        }
    }


    /**
     * 开始加载（单个/多个广告池统一处理）
     */
    private void startLoading(List<BottomAdPoolConfig.BottomAdPoolConfigItem> adPoolConfigs) {
        // Reached when the pass has consumed every item; clearing loading here lets the next
        // loadAdPools run, and retryIfNeeded decides whether a cooldown follows.
        if (adPoolConfigs == null || adPoolConfigs.isEmpty()) {
            loading.set(false);
            String log = StringDecryptor.decrypt("");
            retryIfNeeded();
            return;
        }

        // Only the head item is handled now; the rest go through later startLoading calls from the
        // ad callbacks or the skip branch.
        loading.set(true);
        requestPoolItem(adPoolConfigs);
    }

    /**
     * 判断广告池是否在加载中
     */
    private boolean isLoading() {
        return loading.get();
    }

    /**
     * 判断是否处于冷却中
     */
    private boolean isCoolingDown() {
        return coolingDown;
    }

    // ==================== 高 eCPM 配置相关 ====================

    /**
     * 判断高价配置是否过期
     */
    private boolean isHighEcpmAllowed() {
        // 获取高价配置, 判断高价池配置是否过期
        HighEcpmPositionConfigBean highEcpmConfig = AdConfigManager.getHighEcpmConfig();
        HighEcpmAdManager highEcpmAdManager = HighEcpmAdManager.getInstance();
        // Returns true when HighEcpmAdManager reports the config as expired, which makes
        // fetchHighEcpmThenLoad refresh it before loading.
        return highEcpmAdManager.isConfigExpired(highEcpmConfig);
    }

    /**
     * 按需刷新高 eCPM 配置后加载广告池
     */
    public void fetchHighEcpmThenLoad(){
        if (isHighEcpmAllowed()) {
            final String log = StringDecryptor.decrypt("");
            // loadAdPools runs on both outcomes, so a pass is still attempted when the refresh
            // fails.
            HighEcpmAdManager.getInstance().refreshConfig(new ConfigCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> highEcpmConfigs) {
                    loadAdPools();
                }
                @Override
                public void onError(String error) {
                    loadAdPools();
                }
            });
        } else {
            loadAdPools();
        }
    }

    /** 广告池配置 */
    private BottomAdPoolConfig poolConfig;

    // ==================== 配置 ====================

    /**
     * 加载配置
     */
    public void applyConfig(BottomAdPoolConfig config) {
        if (config == null) {
            return;
        }
        // Replacing the config leaves maxCacheCount, retryCount and pendingCounts as they were.
        this.poolConfig = config;
        String log = StringDecryptor.decrypt("");
        updateAdPositionTypes(config);
    }

    /**
     * 加载高价配置
     */
    public void applyHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfig) {
        if (highEcpmPositionConfig == null) {
            return;
        }
        // 用高价配置中的底池配置构建池配置
        BottomAdPoolConfig bottomAdPoolConfig = new BottomAdPoolConfig(highEcpmPositionConfig.bottomAdPoolConfigs, highEcpmPositionConfig.errorBottomAdPoolConfigs);
        // The high-eCPM bean's success and error lists replace the whole current config.
        this.poolConfig = bottomAdPoolConfig;
        String log = StringDecryptor.decrypt("");
        updateAdPositionTypes(bottomAdPoolConfig);
        // 取当前值与（最小缓存数 + 默认值）中的较大者
        for (Integer adPositionType : adPositionTypes) {
            // getMinCacheCount reads the poolConfig just assigned, so the minimums come from the
            // new config.
            final int minCacheCount = getMinCacheCount(adPositionType);
            // maxCacheCount is not reset first, so it never shrinks across config changes.
            maxCacheCount = Math.max(maxCacheCount, DEFAULT_MIN_CACHE_COUNT + minCacheCount);
        }
    }

    /**
     * 从配置中收集所有广告池合并配置
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectConfigItems(BottomAdPoolConfig bottomAdPoolConfig) {
        // Success items go first and error items after, so within a pass success positions are
        // requested before error ones.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> mergePoolConfigs = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successConfigs = bottomAdPoolConfig.poolConfigs;
        if(successConfigs != null && !successConfigs.isEmpty()) {
            mergePoolConfigs.addAll(successConfigs);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> failConfigs = bottomAdPoolConfig.errorPoolConfigs;
        if(failConfigs != null && !failConfigs.isEmpty()) {
            mergePoolConfigs.addAll(failConfigs);
        }
        return mergePoolConfigs;
    }

    /**
     * 更新广告位类型集合（用于填充检测）
     */
    private void updateAdPositionTypes(BottomAdPoolConfig bottomAdPoolConfig) {
        final List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = bottomAdPoolConfig.poolConfigs;
        // Cleared first so types from an earlier config do not linger; error items are never
        // added, so retries only watch success positions.
        adPositionTypes.clear();
        if(poolConfigs != null) {
            for (PositionConfigBean poolConfig : poolConfigs) {
                int adPositionType = poolConfig.getAdPositionType();
                adPositionTypes.add(adPositionType);
                String log = StringDecryptor.decrypt("") + adPositionType;
            }
        }
    }

    // ==================== 内部方法：冷却与重试 ====================

    /**
     * 检查是否需要重试
     */
    private void retryIfNeeded() {
        boolean needRetry = false;
        final String log = StringDecryptor.decrypt("");
        // Any single short position is enough to trigger a retry; the loop still calls needsFill
        // for every type.
        for (int posId : adPositionTypes) {
            if (needsFill(posId)) {
                needRetry = true;
            }
        }
        if (needRetry) {
            retryLoad();
        } else {
            String log2 = StringDecryptor.decrypt("");
            // A pass that leaves every tracked type at or above its minimum resets the retry
            // counter.
            retryCount.set(0);
        }
    }

    /**
     * 启动冷却计时器
     */
    private void scheduleCooldown(long delay) {
        coolingDown = true;
        // AsyncExecutor runs endCooldown after the delay, which clears the flag and starts
        // fetchHighEcpmThenLoad, closing the retry loop.
        AsyncExecutor.executeDelayed(this::endCooldown, delay);
        String log = StringDecryptor.decrypt("") + (delay / 1000) + StringDecryptor.decrypt("");
    }

    /**
     * 结束冷却
     */
    private void endCooldown() {
        coolingDown = false;
        String log = StringDecryptor.decrypt("");

        // 先尝试高 eCPM 配置，再 fallback
        fetchHighEcpmThenLoad();
    }

    // ==================== 内部方法：缓存计数 ====================

    /**
     * 获取最小缓存数量
     */
    private int getMinCacheCount(int adPositionType) {
        // Each scan works on a local copy of the field.
        BottomAdPoolConfig locConfig = poolConfig;
        if(locConfig != null){
            List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = locConfig.poolConfigs;
            if (poolConfigs != null) {
                for (BottomAdPoolConfig.SuccessPositionConfigItem poolConfig : poolConfigs) {
                    // The first success item with a matching type wins, and its minCacheAdCount
                    // becomes the minimum.
                    if(adPositionType == poolConfig.getAdPositionType()){
                        int minCacheAdCount = poolConfig.minCacheAdCount;
                        String log = StringDecryptor.decrypt("") + adPositionType + StringDecryptor.decrypt("") + minCacheAdCount;
                        return minCacheAdCount;
                    }
                }
            }
        }

        locConfig = poolConfig;
        if(locConfig != null){
            List<BottomAdPoolConfig.ErrorPositionConfigItem> poolConfigs = locConfig.errorPoolConfigs;
            if (poolConfigs != null) {
                for (BottomAdPoolConfig.ErrorPositionConfigItem poolConfig : poolConfigs) {
                    // Error-pool types return 0 unless the same type also appears among the
                    // success items, which are searched first; types found in neither list also
                    // get 0, so needsFill is false for them and they are never requested.
                    if(adPositionType == poolConfig.getAdPositionType()){
                        String log = StringDecryptor.decrypt("") + poolConfig.getAdPoolId() + StringDecryptor.decrypt("") + poolConfig.errorMsg + StringDecryptor.decrypt("");
                        return 0;
                    }
                }
            }
        }
        String log = StringDecryptor.decrypt("") + adPositionType + StringDecryptor.decrypt("");
        return 0;
    }

    /**
     * 获取当前缓存数量
     */
    private int getCachedCount(int posId) {
        // The pool key is the decimal string of the type; the false argument is passed to
        // AdCacheCounter as is.
        return AdCacheCounter.getInstance().getCount(String.valueOf(posId), false);
    }

    /**
     * 判断指定广告位是否需要填充
     */
    private boolean needsFill(int posId) {
        int cached = getCachedCount(posId);
        int min = getMinCacheCount(posId);
        // The comparison is strict: cached 2 with minimum 2 gives false, and a minimum of 0 is
        // never filled.
        boolean needFill = cached < min;
        String log = StringDecryptor.decrypt("") + posId + StringDecryptor.decrypt("") + cached + StringDecryptor.decrypt("") + min + StringDecryptor.decrypt("") + needFill;
        return needFill;
    }

    // ==================== 内部方法：填充决策 ====================

    /**
     * 重试加载
     */
    private void retryLoad() {
        // The count is incremented before the comparison: with maxCacheCount 2, the first retry
        // (count 1) schedules a cooldown, and the second reaches 2, gives up and resets.
        int count = retryCount.incrementAndGet();
        if (count >= maxCacheCount) {
            String log = StringDecryptor.decrypt("") + maxCacheCount + StringDecryptor.decrypt("");
            retryCount.set(0);
        } else {
            scheduleCooldown(COOLDOWN_MS);
            String log = StringDecryptor.decrypt("") + count + StringDecryptor.decrypt("") + maxCacheCount;
        }
    }


    /**
     * 填充广告池
     *
     * @param adPoolConfig 待处理的广告池配置项列表
     */
    private void requestPoolItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> adPoolConfig) {
        // startLoading only calls this with a non-empty list, so the head item exists.
        final BottomAdPoolConfig.BottomAdPoolConfigItem configItem = adPoolConfig.get(0);
        final int posId = configItem.getAdPositionType();
        final String adPoolId = configItem.getAdPoolId();
        final String log = StringDecryptor.decrypt("") + adPoolId
                + StringDecryptor.decrypt("") + posId;
        String currKey = String.valueOf(posId);
        boolean needFill = needsFill(posId);
        // Both the cached count and the in-flight count must be below the minimum; e.g. cached 0,
        // minimum 2 and pending 2 is skipped, so repeated passes do not over-request.
        if (needFill && !isPoolFull(currKey, posId)) {
            // 标记正在请求
            incrementCount(currKey);
            XYAdRequest adRequest = new XYAdRequest(adPoolId);
            XYAdHandler handler = new XYAdHandler(SdkFacade.getApplication(), adRequest, new DefaultAdParams(), new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    decrementCount(currKey);
                    StringDecryptor.decrypt("");
                    final String log = StringDecryptor.decrypt("") + adPoolId
                            + StringDecryptor.decrypt("") + posId;
                    // The pass continues with the remaining items of the same shared list.
                    startLoading(adPoolConfig);
                }

                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                    decrementCount(currKey);
                    StringDecryptor.decrypt("");
                    final String log = StringDecryptor.decrypt("") + adPoolId
                            + StringDecryptor.decrypt("") + posId;
                    startLoading(adPoolConfig);
                }
            });
            final AdPoolItemTask poolItemTask = new AdPoolItemTask(configItem);
            handler.load(poolItemTask);
            // The item is dropped from the shared list so the callback's startLoading moves on to
            // the next one.
            adPoolConfig.remove(configItem);
            String log2 = StringDecryptor.decrypt("") + adPoolId
                    + StringDecryptor.decrypt("") + posId;
        } else {
            String result = needFill ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            String log2 = StringDecryptor.decrypt("") + result
                    + StringDecryptor.decrypt("") + adPoolId
                    + StringDecryptor.decrypt("") + posId;
            // Skipped items are removed and the next one is handled at once, so a run of skipped
            // items finishes within this call chain.
            adPoolConfig.remove(configItem);
            startLoading(adPoolConfig);
        }
    }

    /**
     * 减少对应广告池请求中的数量
     */
    private void decrementCount(String posId) {
        cacheLock.writeLock().lock();
        try {
            Integer current = pendingCounts.get(posId);
            // Floored at 0 so the count cannot go negative.
            Integer next = Math.max(0, current - 1);
            pendingCounts.put(posId, next);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    /** 请求中的数量是否已达到最小缓存数量 */
    private boolean isPoolFull(String posId, int posBID) {
        try {
            cacheLock.readLock().lock();
            Integer currCount = pendingCounts.get(posId);
            int needCount = getMinCacheCount(posBID);
            // With no entry yet, the pool counts as full only when the minimum is 0 or less;
            // otherwise in-flight is compared with the minimum, e.g. 3 pending and minimum 3 is
            // full.
            return currCount != null ? currCount >= needCount : needCount <= 0;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * 计数
     * @param posId 广告位类型
     */
    private void incrementCount(String posId) {
        cacheLock.writeLock().lock();
        try {
            Integer current = pendingCounts.get(posId);
            // The first request for a type starts its count at 1.
            Integer next = current != null ? current + 1 : 1;
            pendingCounts.put(posId, next);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    // ==================== 公开接口 ====================

    /**
     * 判断加载成功或失败的广告池配置项, 是否允许在特定场景下填充
     * @param adSceneId 当前场景id
     * @param poolConfig 广告池配置
     * @return 是否允许
     */
    public boolean isAllowedForPosition(String adSceneId, PositionConfigBean poolConfig) {
        // 1. 获取配置
        AdConfig config = AdConfigManager.getConfig();
        // A missing pool config, missing app config or empty rule list all mean no restriction.
        if (poolConfig == null || config == null || config.positionRules == null || config.positionRules.size() == 0) {
            // 无规则，默认允许
            String log = StringDecryptor.decrypt("");
            return true;
        }

        // In debug mode only, builds a text dump of each rule's type and allowed keys.
        if (SdkFacade.isDebugMode()) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecryptor.decrypt(""));
            for (AdConfig.PositionRule rule : config.positionRules) {
                logBuilder.append(StringDecryptor.decrypt(""))
                        .append(rule.positionType)
                        .append(StringDecryptor.decrypt(""));
                List<String> allowedKeys = rule.allowedKeys;
                if (allowedKeys != null) {
                    for (String key : allowedKeys) {
                        logBuilder.append(key).append(StringDecryptor.decrypt(""));
                    }
                }
                logBuilder.append(StringDecryptor.decrypt(""));
            }
            String s = logBuilder.toString();
        }

        final int positionType = poolConfig.getAdPositionType();
        // 查找匹配的规则
        for (AdConfig.PositionRule rule : config.positionRules) {
            // Only the first rule with a matching type decides; later rules for the same type are
            // ignored.
            if (positionType == rule.positionType) {
                if (rule.allowedKeys == null || rule.allowedKeys.isEmpty()) {
                    // positionRules 中指定了 positionType, 然后 allowedKeys 未设置, 允许加载
                    String log = StringDecryptor.decrypt("")
                            + positionType + StringDecryptor.decrypt("");
                    return true;
                }

                // 检查 adSceneId 是否在允许列表中
                boolean inList = rule.allowedKeys.contains(adSceneId);
                // contains uses equals, so the scene id must match a key exactly; e.g. keys [home,
                // feed] with scene detail gives false.
                String log = StringDecryptor.decrypt("")
                        + adSceneId + StringDecryptor.decrypt("") + positionType
                        + StringDecryptor.decrypt("") + inList;
                return inList;
            }
        }

        // 没有找到匹配的 positionType 规则, 不作限制
        String log = StringDecryptor.decrypt("")
                + positionType + StringDecryptor.decrypt("");
        // A type with no matching rule is allowed.
        return true;
    }
}
