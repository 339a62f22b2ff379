/*
 * Keeps a queue of high-eCPM ad position configs, loads ads for them with at most one load per
 * position type at a time, and re-requests each position on a timer until its cache is full.
 * Config comes from fetchConfig, which reuses the stored config for 12 hours after the last
 * network success, or from refreshConfig, which always asks the network; both fall back to the
 * stored config on failure, and mergePoolConfigs flattens each config into success items followed
 * by error items. startLoading fills pendingItems and starts up to a given number of loads through
 * loadItem, and each of those loads pulls the next queued item when it finishes. loadPosition and
 * loadAdPosition instead pick the single item matching one position type and load it through
 * requestAd. After a successful load the position leaves loadingPositions, the ad instance goes to
 * each registered listener, and scheduleLoad is called; failures also call it, except in loadItem
 * when the item has no standby or bid configs.
 */
package unnamed;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 高ECPM广告管理器。
 *
 * <p>职责：
 * <ul>
 *   <li>请求和更新高ECPM广告配置</li>
 *   <li>预加载广告资源并回调监听器</li>
 *   <li>管理广告位定时重试</li>
 *   <li>广告位屏蔽检查</li>
 * </ul>
 */
public final class HighEcpmAdManager {

    private static final String logTag =
            StringDecryptor.decrypt("");

    // -------- 单例 --------
    public static class InstanceHolder {
        private static final HighEcpmAdManager INSTANCE = new HighEcpmAdManager();

        public static HighEcpmAdManager get() {
            return INSTANCE;
        }
    }

    public static HighEcpmAdManager getInstance() {
        return InstanceHolder.get();
    }

    // -------- 时间记录 --------
    private long lastRequestTime;
    /**
     * Set when a config outcome is known: on a network result, success or failure, or when a fresh
     * cached config is reused. It is passed with lastRequestTime to every handler.load call.
     */
    private long lastLoadTime;
    /**
     * Set only after a network config success; isConfigExpired measures the 12-hour window from
     * it. It starts at 0, so the first check in a process always counts as expired.
     */
    private long lastConfigTime;

    /**
     * Queue used by startLoading and loadItem; items are always taken from index 0 and removed
     * once their load starts or is skipped. setPendingItems replaces the whole list reference.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * Position types with a load in flight, read and written only under lock; requestAd and
     * loadItem skip a position that is already in here.
     */
    private final Set<String> loadingPositions = new HashSet<>();
    /**
     * Retry attempts per position type; the value feeds calcRetryDelay and goes up by one each
     * time a scheduled retry fires.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Position types that have a delayed retry posted; the entry is removed when the retry fires,
     * so each position has at most one pending timer.
     */
    private final Set<String> scheduledPositions = Collections.synchronizedSet(new HashSet<>());

    /**
     * Guards loadingPositions only: writes take the write lock, contains takes the read lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Every listener gets each successfully loaded ad; order of delivery is registration order.
     */
    private final List<Listener<AdEvent2>> listeners = new ArrayList<>();

    // -------- 公共 API --------
    public void addListener(Listener<AdEvent2> ik) {
        listeners.add(ik);
    }

    public boolean removeListener(Listener<AdEvent2> ik) {
        return listeners.remove(ik);
    }

    /**
     * Expired when more than 43,200,000 ms (12 h) have passed since the last network success, or
     * when there is no config at all. With lastConfigTime still 0, any current time exceeds the
     * threshold.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        int timeThresholdMs = 12 * 60 * 60 * 1000; // 12小时
        return System.currentTimeMillis() - lastConfigTime > timeThresholdMs || config == null;
    }

    /**
     * Always asks the network, without checking expiry. On success the new config is applied to
     * the bottom pool, handed to the callback as a flat item list, and only then saved. On failure
     * an error event is tracked and the config read before the request is used instead, if one
     * exists.
     */
    public void refreshConfig(ConfigCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        lastRequestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cached = AdConfigManager.getHighEcpmConfig();

        HighEcpmConfigLoader.getInstance(SdkFacade.getApplication()).requestHighEcpmConfig(new ConfigCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean config) {
                lastConfigTime = System.currentTimeMillis();
                lastLoadTime = System.currentTimeMillis();
                BottomAdPoolManager.getInstance().applyHighEcpmConfig(config);
                callback.onSuccess(toItemList(HighEcpmAdManager.this, config));
                AdConfigManager.saveHighEcpmConfig(config);
            }

            @Override
            public void onFail(String errorMsg) {
                lastLoadTime = System.currentTimeMillis();
                ErrorEvent event = new ErrorEvent();
                event.type = StringDecryptor.decrypt("");
                event.message = errorMsg;
                EventTracker.track(event);
                // The cached value is captured before the request, so a failed request falls back
                // to whatever was stored when refreshConfig started.
                if (cached != null) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    BottomAdPoolManager.getInstance().applyHighEcpmConfig(cached);
                    callback.onSuccess(mergePoolConfigs(cached));
                } else {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    callback.onFail(errorMsg);
                }
            }
        });
    }

    /**
     * 开始加载指定数量的广告
     */
    public void startLoading(final int count) {
        StringDecryptor.decrypt("");

        // Uses the cached config when it is still fresh, so repeated calls do not hit the network.
        // Failures are dropped here and nothing is queued.
        fetchConfig(new ConfigCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onFail(String error) {
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + error;
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                // The new list replaces any queued items; it is a fresh ArrayList from
                // mergePoolConfigs, so loadItem can remove from it.
                setPendingItems(HighEcpmAdManager.this, items);
                loadPending(HighEcpmAdManager.this, count);
            }
        });
    }

    /**
     * Rules act as a block list keyed by position type: the first rule whose type matches decides,
     * and the id is refused only if that rule lists it. Example: rule type 5 lists ids A and B; id
     * A with type 5 returns false, id C returns true, and any id with type 7 returns true when no
     * rule has type 7.
     */
    public boolean isPositionAllowed(String sdkPositionId, PositionConfigBean positionConfig) {
        AdConfig adConfig = AdConfigManager.getAdConfig();
        if (positionConfig == null || adConfig == null || adConfig.positionRules == null || adConfig.positionRules.size() == 0) {
            StringDecryptor.decrypt("");
            return true; // 默认允许
        }

        // Builds a dump of every rule for debug builds; the result is discarded and does not
        // affect the returned value.
        if (SdkFacade.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecryptor.decrypt(""));
            for (AdConfig.PositionRule r : adConfig.positionRules) {
                sb.append(StringDecryptor.decrypt("")).append(r.adPositionType)
                        .append(StringDecryptor.decrypt(""));
                List<String> ids = r.sdkPositionIds;
                if (ids != null) {
                    for (String id : ids) {
                        sb.append(id).append(StringDecryptor.decrypt(""));
                    }
                }
                sb.append(StringDecryptor.decrypt(""));
            }
            sb.toString();
        }

        int code = positionConfig.getAdPositionType();
        for (AdConfig.PositionRule rule : adConfig.positionRules) {
            if (code == rule.adPositionType) {

                // 如果SDK广告位列表为空 允许
                if (rule.sdkPositionIds == null || rule.sdkPositionIds.isEmpty()) {
                    String message = StringDecryptor.decrypt("") + code +
                            StringDecryptor.decrypt("");
                    return true;
                }

                // Only the first matching rule is looked at; later rules with the same type are
                // never reached.
                boolean allowed = !rule.sdkPositionIds.contains(sdkPositionId);
                String message = StringDecryptor.decrypt("") + sdkPositionId +
                        StringDecryptor.decrypt("") + code +
                        StringDecryptor.decrypt("") + allowed;
                return allowed;
            }
        }

        String message = StringDecryptor.decrypt("") + code +
                StringDecryptor.decrypt("");
        return true; // 未配置时默认允许
    }

    /**
     * 加载指定广告位置，带检查刷新并执行具体加载请求
     */
    public void loadPosition(final String positionType) {
        String startMessage = StringDecryptor.decrypt("") + positionType;

        // Unlike loadAdPosition, this always refreshes from the network and does not check network
        // availability first.
        refreshConfig(new ConfigCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onFail(String error) {
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + error;
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items == null || items.isEmpty()) {
                    StringDecryptor.decrypt("");
                    String message = StringDecryptor.decrypt("") + positionType + StringDecryptor.decrypt("");
                    return;
                }

                // Position types are compared as decimal strings, so positionType must be in the
                // form String.valueOf(int) gives. Only the first matching item is loaded.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        handleItem(HighEcpmAdManager.this, item);
                        return;
                    }
                }

                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + positionType + StringDecryptor.decrypt("");
            }
        });
    }

    // -------- 内部操作 --------

    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> mergePoolConfigs(HighEcpmPositionConfigBean config) {
        // Returns a new list each call, success items first and error items after; null or empty
        // parts are skipped, so a config with neither gives an empty list.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> merged = new ArrayList<>();

        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> ok = config.poolConfigs;
        if (ok != null && !ok.isEmpty()) {
            merged.addAll(ok);
        }

        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> err = config.errorPoolConfigs;
        if (err != null && !err.isEmpty()) {
            merged.addAll(err);
        }

        return merged;
    }

    /**
     * Each listener gets its own new event carrying the ad instance and position type.
     */
    private void notifyListeners(AdInstance instance, int adPositionType) {
        for (Listener<AdEvent2> ik : listeners) {
            ik.onEvent(new AdEvent2(instance, 2, adPositionType));
        }
    }

    /**
     * Before loading, items whose position cache is already full are dropped; if none remain,
     * NetworkMonitor is told the queue is empty. Example: 5 queued, 2 full, maxCount 2 leaves 3
     * queued and starts 2 loads.
     */
    private void loadNextItems(int maxCount) {
        if (pendingItems == null || pendingItems.isEmpty()) {
            StringDecryptor.decrypt("");
            NetworkMonitor.getInstance().onQueueEmpty();
            return;
        }

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> removeList = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            // Items are collected first and removed afterwards, because removing inside the
            // for-each loop over pendingItems would throw ConcurrentModificationException.
            if (AdCacheCounter.getInstance().isCacheFull(String.valueOf(item.getAdPositionType()))) {
                removeList.add(item);
            }
        }
        pendingItems.removeAll(removeList);

        if (pendingItems.isEmpty()) {
            StringDecryptor.decrypt("");
            NetworkMonitor.getInstance().onQueueEmpty();
            return;
        }

        // Each loadItem call removes the item it starts or skips, so get(0) moves on to a new item
        // on every pass. The isEmpty check stops the loop when a skip has already used up the
        // queue.
        int count = pendingItems.size() < maxCount ? pendingItems.size() : maxCount;
        for (int i = 0; i < count; i++) {
            if (pendingItems.isEmpty()) break;
            loadItem(pendingItems.get(0));
        }
    }

    /**
     * Posts one delayed retry for the position unless its cache is full or a retry is already
     * waiting. The delay uses the current retry count; the count itself goes up only when the
     * retry fires.
     */
    private void scheduleLoad(String positionType) {
        if (AdCacheCounter.getInstance().isCacheFull(positionType)) {
            return;
        }

        // A second call for the same position before the timer fires is ignored, so completions
        // that arrive close together do not stack timers.
        if (scheduledPositions.contains(positionType)) {
            String message = StringDecryptor.decrypt("") + positionType + StringDecryptor.decrypt("");
            return;
        }

        if (!retryCounts.containsKey(positionType) || retryCounts.get(positionType) == null) {
            retryCounts.put(positionType, 0);
        }

        int current = getRetryCount(positionType);
        int delay = calcRetryDelay(current);

        String message = StringDecryptor.decrypt("") + positionType + StringDecryptor.decrypt("") + delay;

        // The count captured here is the one onRetryTimeout increments, not whatever the map holds
        // when the timer fires.
        AsyncExecutor.postDelayed(() -> onRetryTimeout(positionType, current), delay);
        scheduledPositions.add(positionType);
    }

    /**
     * Clears the scheduled flag first so the position can be scheduled again. Then, unless the
     * cache filled in the meantime, it raises the retry count and starts a new load through
     * loadAdPosition, which takes the requestAd path.
     */
    private void onRetryTimeout(String positionType, int current) {
        scheduledPositions.remove(positionType);
        if (AdCacheCounter.getInstance().isCacheFull(positionType)) {
            return;
        }
        setRetryCount(positionType, current + 1);
        loadAdPosition(positionType);
    }

    /**
     * Same flow as refreshConfig, but returns the stored config when isConfigExpired is false. In
     * that case there is no network call and lastConfigTime is not changed.
     */
    private void fetchConfig(ConfigCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        lastRequestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cached = AdConfigManager.getHighEcpmConfig();

        // A fresh cached config is non-null, because isConfigExpired treats null as expired, so
        // mergePoolConfigs gets a real config here.
        if (!isConfigExpired(cached)) {
            lastLoadTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().applyHighEcpmConfig(cached);
            callback.onSuccess(mergePoolConfigs(cached));
            return;
        }

        HighEcpmConfigLoader.getInstance(SdkFacade.getApplication()).requestHighEcpmConfig(new ConfigCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean config) {
                lastConfigTime = System.currentTimeMillis();
                lastLoadTime = System.currentTimeMillis();
                BottomAdPoolManager.getInstance().applyHighEcpmConfig(config);
                callback.onSuccess(toItemList(HighEcpmAdManager.this, config));
                AdConfigManager.saveHighEcpmConfig(config);
            }

            @Override
            public void onFail(String errorMsg) {
                lastLoadTime = System.currentTimeMillis();
                ErrorEvent event = new ErrorEvent();
                event.type = StringDecryptor.decrypt("");
                event.message = errorMsg;
                EventTracker.track(event);
                // Falls back to the config read at the start, even if it is past its 12-hour age.
                if (cached != null) {
                    BottomAdPoolManager.getInstance().applyHighEcpmConfig(cached);
                    callback.onSuccess(mergePoolConfigs(cached));
                } else {
                    callback.onFail(errorMsg);
                }
            }
        });
    }

    /**
     * Stores 0 for a new or null entry before reading, so the unboxing on return never sees null.
     */
    private int getRetryCount(String positionType) {
        if (!retryCounts.containsKey(positionType) || retryCounts.get(positionType) == null) {
            retryCounts.put(positionType, 0);
        }
        return retryCounts.get(positionType);
    }

    private void setRetryCount(String positionType, int count) {
        retryCounts.put(positionType, count);
    }

    /**
     * Writes go through the write lock so no reader holds the read lock while the set changes.
     */
    private void addLoading(String positionType) {
        lock.writeLock().lock();
        try {
            loadingPositions.add(positionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void removeLoading(String positionType) {
        lock.writeLock().lock();
        try {
            loadingPositions.remove(positionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private boolean isLoading(String positionType) {
        lock.readLock().lock();
        try {
            return loadingPositions.contains(positionType);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Does nothing without network. Otherwise it loads the first config item whose type matches
     * positionType, using cached config when fresh. Retries land here through onRetryTimeout.
     */
    public void loadAdPosition(String positionType) {
        if (!NetworkMonitor.getInstance().isAvailable()) {
            String message = StringDecryptor.decrypt("") + positionType + StringDecryptor.decrypt("");
            return;
        }

        String startMessage = StringDecryptor.decrypt("") + positionType;

        fetchConfig(new ConfigCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onFail(String error) {
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + error;
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items == null || items.isEmpty()) {
                    StringDecryptor.decrypt("");
                    String message = StringDecryptor.decrypt("") + positionType + StringDecryptor.decrypt("");
                    return;
                }

                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    // Only one item per position type is loaded per call; later items with the
                    // same type are ignored.
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        HighEcpmAdManager.handleItem(HighEcpmAdManager.this, item);
                        return;
                    }
                }

                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + positionType + StringDecryptor.decrypt("");
            }
        });
    }


    /**
     * Loads one queued item and, when it completes either way, starts the next queued item, so the
     * queue drains one completion at a time. If the position is already loading, the item is
     * dropped and the next item starts right away instead.
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String positionType = String.valueOf(item.getAdPositionType());
        final String adPoolId = item.getAdPoolId();

        // A skipped item is removed from the queue for good and is not loaded later.
        if (isLoading(positionType)) {
            String message = StringDecryptor.decrypt("") + positionType + StringDecryptor.decrypt("") + adPoolId;
            pendingItems.remove(item);
            loadFirstPending();
            return;
        }

        // Unlike requestAd, this passes a new AdConfig2 to the handler rather than null.
        XYAdRequest request = new XYAdRequest(adPoolId);
        XYAdHandler handler = new XYAdHandler(SdkFacade.getApplication(), request, new AdConfig2());

        handler.setAdListener(new AdListener2() {
            @Override
            public void onAdLoaded() {
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + positionType + StringDecryptor.decrypt("") + adPoolId;
                // The next queued item is started before this position is cleared from
                // loadingPositions, so a next item of the same position type is skipped.
                triggerLoadFirst(HighEcpmAdManager.this);
                clearLoadingPosition(HighEcpmAdManager.this, positionType);
                dispatchAd(HighEcpmAdManager.this, handler.getAdInstance(), item.getAdPositionType());
                triggerScheduleLoad(HighEcpmAdManager.this, positionType);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + positionType + StringDecryptor.decrypt("") + adPoolId;
                triggerLoadFirst(HighEcpmAdManager.this);
                clearLoadingPosition(HighEcpmAdManager.this, positionType);

                // A failed load is retried on a timer only when the item has standby configs or
                // bid configs; otherwise the position is left unscheduled.
                ArrayList<PositionConfigBean.PositionConfigItem> standby = item.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> validBids = item.getBidConfigs();
                boolean hasStrategy = (standby != null && !standby.isEmpty()) || (validBids != null && !validBids.isEmpty());
                if (hasStrategy) {
                    triggerScheduleLoad(HighEcpmAdManager.this, positionType);
                }
            }
        });

        String message = StringDecryptor.decrypt("") + positionType + StringDecryptor.decrypt("") + adPoolId;
        handler.setTag(StringDecryptor.decrypt("") + adPoolId);
        handler.load(item, lastRequestTime, lastLoadTime);
        // Removing the item after the load starts is what lets loadNextItems and loadFirstPending
        // keep taking index 0.
        pendingItems.remove(item);
        addLoading(positionType);
    }

    /**
     * Starts the head of the queue, or tells NetworkMonitor the queue is empty when nothing
     * remains.
     */
    private void loadFirstPending() {
        if (!pendingItems.isEmpty()) {
            loadItem(pendingItems.get(0));
            return;
        }
        StringDecryptor.decrypt("");
        NetworkMonitor.getInstance().onQueueEmpty();
    }

    /**
     * Forwards to requestAd; the anonymous callbacks call these static forwarders with the manager
     * passed in.
     */
    public static void handleItem(HighEcpmAdManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        manager.requestAd(item);
    }

    public static void loadPending(HighEcpmAdManager manager, int maxCount) {
        manager.loadNextItems(maxCount);
    }

    /**
     * Loads one item directly, without touching pendingItems or starting queued items. Both
     * outcomes clear the loading flag and schedule a retry.
     */
    private void requestAd(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String positionType = String.valueOf(item.getAdPositionType());
        final String adPoolId = item.getAdPoolId();

        XYAdRequest request = new XYAdRequest(adPoolId);
        // The request object is built before this check, but a position that is already loading
        // returns without calling load.
        if (isLoading(positionType)) {
            String message = StringDecryptor.decrypt("") + positionType + StringDecryptor.decrypt("") + adPoolId;
            return;
        }

        XYAdHandler handler = new XYAdHandler(SdkFacade.getApplication(), request, null);
        handler.setAdListener(new AdListener2() {
            @Override
            public void onAdLoaded() {
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + adPoolId;
                clearLoadingPosition(HighEcpmAdManager.this, positionType);
                dispatchAd(HighEcpmAdManager.this, handler.getAdInstance(), item.getAdPositionType());
                triggerScheduleLoad(HighEcpmAdManager.this, positionType);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + adPoolId;
                clearLoadingPosition(HighEcpmAdManager.this, positionType);
                // A failure here always schedules a retry, with no check on standby or bid
                // configs.
                triggerScheduleLoad(HighEcpmAdManager.this, positionType);
            }
        });

        String message = StringDecryptor.decrypt("") + adPoolId;
        handler.load(item, lastRequestTime, lastLoadTime);
        addLoading(positionType);
    }

    /**
     * Forwarders that let callbacks reach private members; each one passes its arguments straight
     * to the named instance method.
     */
    public static void dispatchAd(HighEcpmAdManager manager, AdInstance ha, int adPositionType) {
        manager.notifyListeners(ha, adPositionType);
    }

    public static void triggerScheduleLoad(HighEcpmAdManager manager, String positionType) {
        manager.scheduleLoad(positionType);
    }

    public static void triggerLoadFirst(HighEcpmAdManager manager) {
        manager.loadFirstPending();
    }

    public static void clearLoadingPosition(HighEcpmAdManager manager, String positionType) {
        manager.removeLoading(positionType);
    }

    /**
     * Replaces the queue with the given list rather than copying it, so later loads remove items
     * from that same list. The list has to support removal.
     */
    public static List setPendingItems(HighEcpmAdManager manager, List items) {
        manager.pendingItems = items;
        return items;
    }

    /**
     * Assigns the field and returns the value assigned.
     */
    public static long setLastLoadTime(HighEcpmAdManager manager, long time) {
        manager.lastLoadTime = time;
        return time;
    }

    public static long setLastConfigTime(HighEcpmAdManager manager, long time) {
        manager.lastConfigTime = time;
        return time;
    }

    /**
     * Same result as mergePoolConfigs: a new flat list, success items first.
     */
    public static List toItemList(HighEcpmAdManager manager, HighEcpmPositionConfigBean config) {
        return manager.mergePoolConfigs(config);
    }

    /**
     * Delay in milliseconds that grows with the logarithm of the retry count and is truncated to
     * int. Retry 0: ln(34 × 0.56155) ≈ 2.9493, × 71.45 ≈ 210.73, minus 180.00 ≈ 30.73, giving
     * about 30,730 ms. Retry 1 gives about 32,800 ms.
     */
    public static int calcRetryDelay(int retryCount) {
        double logPart = Math.log((retryCount + 34) * 0.5615468709932208);
        return (int) ((logPart * 71.45003445257866 - 179.9974132387273) * 1000.0);
    }
}
