/*
 * Tracks one ad position's request lifecycle in a single AdStatsRecord and reports it through
 * EventTracker when a load starts, when a response is processed, and when a final outcome is
 * committed. beginRequest goes through ensureStarted into processResponse, which records timing,
 * price and cache state and then reports the result. The loader callbacks onLoaderReady and
 * loadWithLoader fill in prices and errors, then applyHandlerResult derives a load code from the
 * handler chain and commits the record. Two atomic flags, loadStarted and requestPending, stop
 * repeated start and processing work, and both are cleared only when a result is committed.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求控制器，负责驱动广告加载链并处理结果上报。
 */
public class AdRequestController {
    /**
     * Written into the record's mode; processResponse uses MODE_FRESH to pick a -1 price over 0
     * when no bid price is present, and reset writes 2, which matches neither constant.
     */
    public static final int MODE_CACHED = 0;
    public static final int MODE_FRESH = 1;

    public static final String LOG_TAG = StringDecryptor.decrypt("");

    private final String positionId;
    /**
     * Created once per controller and changed in place by nearly every method; getStats hands out
     * this same instance, and reset clears only some of its fields.
     */
    private final AdStatsRecord stats;
    /**
     * Set by markLoadStarted and by the compareAndSet in processResponse; cleared only in
     * applyHandlerResult just before a commit.
     */
    private final AtomicBoolean loadStarted;
    /**
     * Set by processResponse only after both its position and key checks pass; cleared together
     * with loadStarted.
     */
    private final AtomicBoolean requestPending;
    /**
     * Uptime in milliseconds of the first beginRequest since construction or the last reset; null
     * means none has been recorded yet.
     */
    private Long startTime;

    /**
     * 绑定对应的广告位 ID。
     */
    public AdRequestController(String positionId) {
        this.positionId = positionId;
        this.stats = new AdStatsRecord();
        stats.setPositionId(positionId);
        this.loadStarted = new AtomicBoolean(false);
        this.requestPending = new AtomicBoolean(false);
    }

    /**
     * 安全获取 AdConfig 的 key，避免空指针。
     */
    private String safeGetKey(AdConfig2 c) {
        return c != null ? c.getKey() : null;
    }

    /**
     * 根据处理器汇总结果并结束或重置请求状态。
     */
    private void applyHandlerResult(XYAdHandler handler) {
        boolean shouldReport = true;
        // A code-500 result whose cache entry has not yet been used marks that entry used and
        // skips this commit, so both flags stay set and a later result for the same entry is the
        // one that gets committed.
        if (stats.getCode() == 500) {
            // 缓存尚未被使用时，标记为已使用并跳过本次上报
            String cacheKey = stats.getCacheKey();
            if (!TextUtils.isEmpty(cacheKey)) {
                AdCacheEntry cacheEntry = handler.getCacheEntry(cacheKey);
                if (!cacheEntry.isUsed()) {
                    cacheEntry.setUsed(true);
                    shouldReport = false;
                }
            }
        }
        // The load code is stored even when the commit is skipped, so the record always holds the
        // code from the latest handler result.
        stats.setLoadCode(computeLoadCode(handler.getEndHandler()));
        if (shouldReport) {
            // The flags are cleared before committing so that the next beginRequest passes through
            // ensureStarted and processes a fresh response.
            requestPending.set(false);
            loadStarted.set(false);
            commitAdResult(handler.getEndHandler());
        } else {
            StringDecryptor.decrypt("");
        }
    }

    /**
     * 开启配置标记，必要时开始一次加载。
     */
    private void updateLoadState(int mode, String adInfo) {
        AdConfig3 cfg = SdkFacade.getConfig();
        // Nothing happens unless a config exists and the SDK is initialized; only MODE_FRESH with
        // an empty position id starts a load, so onAdReport, which passes MODE_CACHED, never
        // starts one.
        if (cfg != null && SdkFacade.isInitialized()) {
            cfg.setTestMode(true);
            if (mode == MODE_FRESH && TextUtils.isEmpty(stats.getPosId())) {
                startLoad(adInfo);
            }
        }
    }

    /**
     * 记录时间戳并标记加载已开始。
     */
    private void markLoadStarted() {
        stats.setTimestamp(SystemTimeSource.now());
        String msg = StringDecryptor.decrypt("") + stats.getPosId();
        loadStarted.set(true);
    }

    /**
     * 若是 bidMode 为 0 的 {@link WrappedAdNode} 则拆解出真实处理器。
     */
    private BaseAdHandler unwrapAdNode(BaseAdHandler handler) {
        // Only a WrappedAdNode with bidMode 0 is unwrapped; its inner node may be null, which both
        // callers turn into a -2 result.
        if (handler.getBidMode() == 0 && handler instanceof WrappedAdNode) {
            return ((WrappedAdNode) handler).getInner();
        }
        return handler;
    }

    /**
     * 转交给 {@link #processResponse(XYAdHandler)} 处理。
     */
    private void requestAd(XYAdHandler handler) {
        StringDecryptor.decrypt("");
        processResponse(handler);
    }

    /**
     * 提交广告结果并触发事件上报。
     */
    private void commitAdResult(BaseAdHandler endHandler) {
        stats.setFillIndex(computeFillIndex(endHandler));
        StringDecryptor.decrypt("");
        EventTracker.report(stats);
    }

    /**
     * 根据最终的广告处理器状态推导统一的 loadCode，便于上报使用。
     */
    private int computeLoadCode(BaseAdHandler endHandler) {
        StringDecryptor.decrypt("");
        // Walks the chain through getNextHandler. A null end handler gives -1 and a null unwrapped
        // node gives -2. A node that used its fallback returns its bidMode, and completed nodes
        // are skipped, giving -2 if the last one is completed. For an unfinished node, an empty
        // node with a disposed end handler gives 0; an invalid chain gives the node's bidMode when
        // the node is not disposed, or else the first unfinished loader's code. Running past the
        // end leaves -2. Example: A completed, then B unfinished with an invalid chain, not
        // disposed, bidMode 3, returns 3.
        if (endHandler == null) {
            StringDecryptor.decrypt("");
            return -1;
        }

        BaseAdHandler node = unwrapAdNode(endHandler);
        if (node == null) {
            StringDecryptor.decrypt("");
            return -2;
        }

        int dispatchCode = -2;
        while (node != null) {
            String nodeMsg = StringDecryptor.decrypt("") + node.getBidMode();
            boolean fallbackUsed = node.isFallbackUsed();
            boolean completed = node.isCompleted();

            // 1) 明确的兜底节点，直接返回
            if (fallbackUsed) {
                dispatchCode = node.getBidMode();
                String msg = StringDecryptor.decrypt("") + node.getBidMode();
                break;
            }

            // 2) 已完成，继续向下游节点推进
            if (completed) {
                if (node.getNextHandler() == null) {
                    dispatchCode = -2;
                    StringDecryptor.decrypt("");
                    break;
                }
                node = node.getNextHandler();
                continue;
            }

            // 3) 当前节点未完成，需要判断链是否有效
            boolean chainInvalid = !node.checkChainValid();
            // The disposed test here reads the end handler rather than the current node, and it
            // runs before the chain-validity result is used, so an empty node wins over an invalid
            // chain.
            if (node.isEmpty() && endHandler.isDisposed()) {
                dispatchCode = 0;
                String msg = StringDecryptor.decrypt("") + "0";
                break;
            }

            if (chainInvalid) {
                if (!node.isDisposed()) {
                    dispatchCode = node.getBidMode();
                    String msg = StringDecryptor.decrypt("") + dispatchCode;
                    break;
                } else {
                    AdLoader firstUnfinished = node.firstUnfinishedLoader();
                    // With no unfinished loader the result stays at its initial -2.
                    if (firstUnfinished != null) {
                        dispatchCode = firstUnfinished.getLoadCode();
                    }
                    String msg = StringDecryptor.decrypt("") + dispatchCode;
                    break;
                }
            }

            if (node.getNextHandler() == null) {
                StringDecryptor.decrypt("");
                break;
            }
            node = node.getNextHandler();
        }

        return dispatchCode;
    }

    /**
     * 上报指定处理链的结果。
     */
    public void submitResult(BaseAdHandler endHandler) {
        StringDecryptor.decrypt("");
        commitAdResult(endHandler);
    }

    /**
     * 广告请求入口。
     */
    public void beginRequest(XYAdHandler handler, String source, String positionId) {
        // Nothing at all happens unless the config reports landscape; ensureStarted may run a full
        // processResponse before the start time is handled.
        if (!SdkFacade.getConfig().isLandscape()) {
            return;
        }
        ensureStarted(handler);
        // Only the first call records the time; later calls keep it, so getStartTime keeps
        // returning the earliest request time until reset.
        if (startTime == null) {
            long now = SystemClock.uptimeMillis();
            String msg = StringDecryptor.decrypt("")
                    + source + StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + now;
            startTime = now;
        } else {
            String msg = StringDecryptor.decrypt("") + source + StringDecryptor.decrypt("") + positionId
                    + StringDecryptor.decrypt("")
                    + SystemClock.uptimeMillis() + StringDecryptor.decrypt("") + startTime;
        }
    }

    /**
     * 记录广告加载器就绪后的价格与错误信息。
     */
    public void onLoaderReady(XYAdHandler handler, AdLoader loader, AdError2 err) {
        // Returns before touching the record when no position id is known yet or the config is not
        // landscape; past this point err is read without a null check.
        if (stats.getPosId() == null || !SdkFacade.getConfig().isLandscape()) {
            StringDecryptor.decrypt("");
            return;
        }
        if (loader != null) {
            stats.setHighPrice(loader.getStatisticsAdBean().getHighPrice());
            stats.setLowPrice(loader.getStatisticsAdBean().getLowPrice());
        }
        // False marks the error path, while loadWithLoader writes true for a successful load.
        stats.setBidFlag(false);
        stats.setErrorCode(err.getErrorCode());
        stats.setErrorMsg(err.getErrorMessage());

        StringDecryptor.decrypt("");
        applyHandlerResult(handler);
    }

    /**
     * 把广告位配置写入统计记录。
     */
    public void applyPositionConfig(PositionConfigBean ad, String strategy) {
        stats.setPositionId(positionId);
        stats.setAdPosName(ad.getAdPosName());
        stats.setAdPositionType(ad.getAdPositionType());
        stats.setAdPositionTypeName(ad.getAdPositionTypeName());
        stats.setVAdPosId(ad.getVAdPosId());
        stats.setVadPosName(ad.getVadPosName());
        stats.setStgId(ad.getStgId());
        stats.setStgName(ad.getStgName());
        stats.setCrowdId(ad.getCrowdId());
        stats.setStrategyTag(strategy);
        int priority = 0;
        // The priority comes from the last item of the config list, and a null or empty list gives
        // 0; for items with priorities 5 then 2 the stored priority is 2.
        PositionConfigBean.PositionConfigItem lastAdConfig = ((ad.getAdConfig() == null || ad.getAdConfig().size() <= 0) ? null : ad.getAdConfig().get(ad.getAdConfig().size() - 1));
        if (lastAdConfig != null) {
            priority = lastAdConfig.getPriorityS();
        }
        stats.setPriority(priority);
    }

    /**
     * 开始一次广告加载并上报。
     */
    public void startLoad(String adInfo) {
        if (!SdkFacade.getConfig().isLandscape()) {
            StringDecryptor.decrypt("");
            return;
        }
        // The load start time is written before markLoadStarted sets the flag and timestamp, and
        // the start report is sent last, so it carries both values; an empty adInfo keeps any
        // earlier load tag.
        stats.setLoadStartTime(SystemClock.uptimeMillis());
        if (!TextUtils.isEmpty(adInfo)) {
            stats.setLoadTag(adInfo);
        }
        StringDecryptor.decrypt("");
        markLoadStarted();
        EventTracker.reportStart(stats);
    }

    /**
     * 重置本次统计，准备下一轮请求。
     */
    public void reset() {
        // The loadStarted and requestPending flags, the position data and the strategy fields are
        // not touched here, so a reset does not by itself restart the request flow.
        stats.setExpireTime(0L);
        startTime = null;
        stats.setMode(2);
        stats.setPriceKey(null);
        stats.setFirstTime(null);
        stats.setLoadCode(-1);
        stats.setHighPrice(0);
        stats.setLowPrice(0);
        stats.setPrice(-1);
        stats.setPriceNote("");
        stats.setPriceTag("");
        stats.setState(0);
    }

    /**
     * 应用自动策略并更新策略信息。
     */
    public void applyAutoStrategy(PositionConfigBean adSpaceResp) {
        // Differs from applyDefaultStrategy only in the mode written; both read the auto strategy
        // id and type, and both set state 1 for a non-empty config list or state 2 otherwise.
        stats.setMode(MODE_FRESH);
        stats.setStrategyId(adSpaceResp.getAutoStrategyId());
        stats.setStrategyType(adSpaceResp.getAutoStrategyType());
        boolean hasAd = true;
        if (adSpaceResp.getAdConfig() == null || adSpaceResp.getAdConfig().size() <= 0) {
            hasAd = false;
        }
        if (hasAd)
            setStateWithAd();
        else
            setStateNoFill();
    }

    /**
     * 记录目前广告的过期时间。
     */
    public void setExpireTime(long expTimeMs) {
        stats.setExpireTime(expTimeMs);
    }

    /**
     * 应用默认策略并指定展示模式。
     */
    public void applyDefaultStrategy(PositionConfigBean adSpaceResp) {
        stats.setMode(MODE_CACHED);
        stats.setStrategyId(adSpaceResp.getAutoStrategyId());
        stats.setStrategyType(adSpaceResp.getAutoStrategyType());
        boolean hasAd = true;
        if (adSpaceResp.getAdConfig() == null || adSpaceResp.getAdConfig().size() <= 0) {
            hasAd = false;
        }
        if (hasAd) {
            setStateWithAd();
        } else {
            setStateNoFill();
        }
    }

    /**
     * 写入当前命中的策略 key，便于后续比对。
     */
    public void setStrategyFromConfig(StrategyConfig.ConfigItem cfg) {
        String k = (cfg != null) ? cfg.key : null;
        // A null item or an empty key leaves the current strategy id in place; otherwise the key
        // replaces it whenever the two differ.
        if (TextUtils.isEmpty(k)) {
            return;
        }
        String current = stats.getStrategyId();
        if (TextUtils.isEmpty(current) || !k.equals(current)) {
            stats.setStrategyId(k);
        }
    }

    /**
     * 记录由 loader 驱动的广告加载成功信息。
     */
    public void loadWithLoader(XYAdHandler handler, AdLoader loader) {
        // Success path: sets bid flag true, result type 0, result code 200 and an empty error
        // message, and does not write the error code.
        if (stats.getPosId() == null || !SdkFacade.getConfig().isLandscape()) {
            StringDecryptor.decrypt("");
            return;
        }
        if (loader != null) {
            stats.setHighPrice(loader.getStatisticsAdBean().getHighPrice());
            stats.setLowPrice(loader.getStatisticsAdBean().getLowPrice());
        }
        stats.setBidFlag(true);
        stats.setResultType(0);
        stats.setResultCode(200);
        stats.setErrorMsg("");

        StringDecryptor.decrypt("");
        applyHandlerResult(handler);
    }

    /**
     * 透传广告上报事件。
     */
    public void onAdReport(String adInfo) {
        updateLoadState(MODE_CACHED, adInfo);
        StringDecryptor.decrypt("");
    }

    /**
     * 获取开始时间，未记录时返回当前时间。
     */
    public long getStartTime(String etr) {
        // The fallback to the current uptime is returned but not stored, so repeated calls before
        // any beginRequest return different values.
        long base = (startTime != null ? startTime : SystemClock.uptimeMillis());
        String msg = StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + etr + StringDecryptor.decrypt("") + base;
        return base;
    }

    /**
     * 访问当前广告位 ID。
     */
    public String getPosId() {
        return stats.getPosId();
    }

    /**
     * 根据处理链节点推导填充索引，便于统计。
     */
    public int computeFillIndex(BaseAdHandler endHandler) {
        StringDecryptor.decrypt("");
        // Null end handler gives -1, a null unwrapped node gives -2, and a FallbackAdNode at the
        // head gives -1. The walk returns the bidMode of the first paused node, or of the first
        // node whose fallback was used. A last node in bidding mode stops the walk at -1 before
        // its fallback check, and running off the chain also leaves -1. Example: A neither paused
        // nor fallback, then B paused with bidMode 2, gives 2.
        if (endHandler == null) {
            StringDecryptor.decrypt("");
            return -1;
        }
        BaseAdHandler node = unwrapAdNode(endHandler);
        if (node == null) {
            StringDecryptor.decrypt("");
            return -2;
        }
        if (node instanceof FallbackAdNode) {
            StringDecryptor.decrypt("");
            return -1;
        }
        int dispatchCode = -1;
        while (node != null) {
            String nodeMsg = StringDecryptor.decrypt("") + node.getBidMode();
            if (node.isPaused()) {
                dispatchCode = node.getBidMode();
                String msg = StringDecryptor.decrypt("") + dispatchCode;
                break;
            }

            boolean atEnd = node.getNextHandler() == null;
            boolean bidMarkerApplied = node.isBiddingMode();
            if (atEnd && bidMarkerApplied) {
                StringDecryptor.decrypt("");
                dispatchCode = -1;
                break;
            } else {
                if (node.isFallbackUsed()) {
                    dispatchCode = node.getBidMode();
                    String msg = StringDecryptor.decrypt("") + dispatchCode;
                    break;
                }
                node = node.getNextHandler();
            }
        }
        return dispatchCode;
    }

    /**
     * 标记无广告填充的状态。
     */
    public void setStateNoFill() {
        // The state values are 1 for an ad present, 2 for no fill, 3 and 4 for cached results
        // without and with a loader, and 0 after reset.
        stats.setState(2);
    }

    /**
     * 标记存在待返回广告的状态。
     */
    public void setStateWithAd() {
        stats.setState(1);
    }

    /**
     * 处理加载结果，更新统计状态并上报。
     */
    public void processResponse(XYAdHandler core) {
        AdLoader loader = core.getLoader();
        AdConfig2 adcfg = core.getAdConfig();
        // The key is empty when there is no end handler, and an empty key makes the method return
        // right after updateLoadState.
        String key = (core.getEndHandler() != null) ? core.getEndHandler().getPositionId() : "";

        // This runs before the position check, so with an empty position id it may start a load
        // tagged with the ad config key.
        updateLoadState(MODE_FRESH, safeGetKey(adcfg));
        if (stats.getPosId() == null) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return;
        }
        if (TextUtils.isEmpty(key)) {
            StringDecryptor.decrypt("");
            return;
        }
        requestPending.set(true);

        long now = SystemClock.uptimeMillis();
        stats.setRequestEndTime(now);
        // The first response time is kept from the first response until reset clears it.
        if (stats.getFirstTime() == null) {
            stats.setFirstTime(now);
        }
        long since = stats.getEndTime() - stats.getStartTime();
        long total = stats.getDuration();

        String timingMsg = StringDecryptor.decrypt("") + since + StringDecryptor.decrypt("") + total;

        AdResultBean r = core.getCacheEntry(key).getResult();
        // A result with a non-empty price tag copies its prices; without one, fresh mode writes
        // price -1 with blank tag and note, and any other mode writes only price 0.
        boolean bid = (r != null && !TextUtils.isEmpty(r.getPriceTag()));
        if (bid) {
            stats.setHighPrice(r.getHighPrice());
            stats.setLowPrice(r.getLowPrice());
            stats.setPrice(r.getPrice());
            stats.setPriceTag(r.getPriceTag());
            stats.setPriceNote(r.getNote());
        } else if (stats.getMode() == MODE_FRESH) {
            stats.setPrice(-1);
            stats.setPriceTag("");
            stats.setPriceNote("");
        } else {
            stats.setPrice(0);
        }
        stats.setLoaded(false);
        // Cached results skip the chain walk and get dispatch code -2, with state 4 when a loader
        // exists or 3 when it does not; otherwise the dispatch code comes from computeLoadCode.
        if (new XYAdHandler.CacheChecker(core).isCached()) {
            if (loader != null) {
                stats.setLoaded(true);
                stats.setState(4);
            } else {
                stats.setState(3);
            }
            stats.setDispatchCode(-2);
        } else {
            long t = System.currentTimeMillis();
            int code = computeLoadCode(core.getEndHandler());
            stats.setDispatchCode(code);
            long cost = System.currentTimeMillis() - t;
            String costMsg = StringDecryptor.decrypt("") + stats.getLoadCode() + StringDecryptor.decrypt("") + cost + StringDecryptor.decrypt("");
        }
        // The price key is taken from the request key only once, until reset sets it back to null.
        if (stats.getPriceKey() == null) {
            stats.setPriceKey(stats.getRequestKey());
        }
        // compareAndSet makes sure the timestamp is written here only when no earlier call has
        // already marked the load started.
        if (loadStarted.compareAndSet(false, true)) {
            StringDecryptor.decrypt("");
            markLoadStarted();
        }

        StringDecryptor.decrypt("");
        EventTracker.reportResult(stats);
    }

    /**
     * 访问当前记录的统计对象。
     */
    public AdStatsRecord getStats() {
        return stats;
    }

    /**
     * 若加载尚未开始或请求尚未挂起，则补充标记并处理结果。
     */
    private void ensureStarted(XYAdHandler core) {
        // The two flags are read separately, not as one atomic step. When both are set nothing
        // happens; otherwise the load is marked started if needed and the response is processed
        // again through requestAd.
        boolean started = this.loadStarted.get();
        boolean pending = this.requestPending.get();
        if (started && pending) {
            return;
        }
        if (!started) {
            StringDecryptor.decrypt("");
            markLoadStarted();
        } else {
            StringDecryptor.decrypt("");
        }
        requestAd(core);
    }
}
