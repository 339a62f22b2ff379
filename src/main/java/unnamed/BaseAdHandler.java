/*
 * Base for ad handlers that keep one position's AdLoader objects in a doubly linked chain from
 * headLoader to tailLoader. Subclasses supply requesting, showing and polling, while this class
 * appends, moves, unlinks, counts and checks loaders by walking the next links. distributePrices
 * turns a map of bid prices into strategy configs, applies them to the loaders, and pushes them
 * down the chain of nextHandler objects, which must all share one runtime class. Dispatch hooks
 * run through AsyncExecutor and are guarded by each loader's dispatched flag, and chain operations
 * append trace text to a shared logBuffer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class BaseAdHandler {
    public final Context context;
    public final XYAdHandler adHandler;
    public final String adType;
    public final AdConfig2 strategy;
    public final int bidMode;
    public final String sceneId;
    @Nullable
    public AdLoadListener callback;
    public boolean isPreload;
    public long startTime;
    public boolean isFinished;
    public boolean isCompleted;
    public boolean hasFallback;
    /**
     * Next handler of the same runtime class, set by setNextHandler; destroy, ensureLoaded and
     * distributePrices follow this link.
     */
    public BaseAdHandler nextHandler;
    /**
     * Source key to config map shared by every handler reached in distributePrices; it is null
     * when that call got an empty price map.
     */
    public Map<String, StrategyConfig.ConfigItem> priceResults;
    public String positionId;
    public final String sourceName;
    /**
     * Trace text appended by the chain operations; checkChainValid reports its whole content when
     * it finds a cycle.
     */
    public StringBuffer logBuffer;
    public String logPrefix;
    @Nullable
    public final String bidToken;
    public boolean isEnabled;
    public boolean isDebug;
    public final int adSourceId;
    /**
     * Passed to StrategyConfig.findConfig so config lookups depend on this slot.
     */
    private final int slotIndex;
    public AdLoadCallback.AdConfigItem configInfo;
    public String cacheKey;
    public boolean isReady;
    /**
     * First loader of the chain; null means the chain is empty for isEmpty, indexOfLoader and the
     * walking methods.
     */
    public AdLoader headLoader;
    /**
     * Last loader of the chain; addLoader links new loaders after it, so it must be non-null
     * whenever headLoader is.
     */
    public AdLoader tailLoader;
    public List<AdLoader> loaderList;
    public boolean isBidding;
    public boolean isPaused;
    public boolean isDisposed;

    /**
     * Copies its settings from the load callback; sourceName is read from the ad handler, so
     * getAdHandler must not return null here.
     */
    public BaseAdHandler(AdLoadCallback loadCallback) {
        this.adHandler = loadCallback.getAdHandler();
        this.positionId = loadCallback.getPositionId();
        this.bidMode = loadCallback.getBidMode();
        this.sceneId = loadCallback.getSceneId();
        this.adType = loadCallback.getAdType();
        this.sourceName = adHandler.getSourceName();
        this.callback = loadCallback.getListener();
        this.strategy = loadCallback.getStrategy();
        this.context = loadCallback.getContext();
        this.slotIndex = loadCallback.getSlotIndex();
        this.configInfo = loadCallback.getConfigItem();
        this.isBidding = false;

        // The cache key is the ad handler's prefix followed by a suffix returned by
        // StringDecryptor.
        this.cacheKey = this.adHandler.getCacheKeyPrefix() + StringDecryptor.decrypt("");
        this.loaderList = new ArrayList<>();
        this.isEnabled = AdSourceManager.getInstance().isEnabled();
        this.logBuffer = new StringBuffer();
        this.isDebug = loadCallback.isDebug();
        this.isPreload = loadCallback.isPreload();
        this.bidToken = loadCallback.getBidToken();
        this.adSourceId = loadCallback.getAdSourceId();
        this.isDisposed = false;
    }

    public abstract void requestAd();

    public abstract boolean isReadyToShow();

    public abstract void showAd(Activity activity, int delay);

    /**
     * getTopLoader calls this with true and isFirstLoader with false; what the flag does is up to
     * the subclass.
     */
    public abstract AdLoader pollLoader(boolean keepHead);

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onLoaderAttach(AdLoader loader);

    public abstract void onLoaderStart(AdLoader loader);

    public XYAdHandler getAdHandler() {
        return adHandler;
    }

    /**
     * Appends to the tail; on an empty chain the loader becomes both head and tail. Its index
     * comes from a walk from the head, so the third loader added gets index 2. It is not unlinked
     * from any chain it is already in.
     */
    public void addLoader(AdLoader loader) {
        logBuffer.append(StringDecryptor.decrypt("")).append(loader.getPositionId()).append(StringDecryptor.decrypt("")).append(loader.getPriority()).append(StringDecryptor.decrypt(""));
        if (headLoader == null) {
            headLoader = loader;
        } else {
            tailLoader.setNextLoader(loader);
            loader.setPrevLoader(tailLoader);
        }
        tailLoader = loader;
        loader.setOwnerHandler(this);
        loader.setIndex(indexOfLoader(loader));
    }

    /**
     * Runs at most once per loader even when scheduled twice, because dispatched is checked and
     * then set before the subclass hook runs.
     */
    private void exposeLoader(AdLoader loader) {
        if (loader.dispatched) return;
        loader.onDispatch();
        loader.dispatched = true;
        onLoaderAttach(loader);
        // Once the handler has completed, each late-dispatched loader is tracked as a show event
        // with false flags and the current time.
        if (isCompleted) {
            EventTracker.getInstance().trackShow(false, loader.getStatisticsAdBean().getSourceId(),
                    loader.getAdType(), loader.getStatisticsAdBean().getPositionId(), loader.getPositionId(),
                    loader.getSourceName(), loader.getStatisticsAdBean().getAdStyle(),
                    loader.getStatisticsAdBean().getSessionId(), false, System.currentTimeMillis());
        }
    }

    public void reportLoadFail(String src, AdLoader loader) {
        adHandler.onLoadFail(src, loader);
    }

    /**
     * Turns prices keyed by source into configs. Negative prices are left out of max and average
     * and are later priced at the max. For example, prices 2.0, 4.0 and -1 give count 2, total 6,
     * average 3.0 and max 4.0 under the key of 4.0.
     */
    public void distributePrices(Map<String, Double> prices, BaseAdHandler currentHandler) {
        double maxPrice = 0;
        int count = 0;
        String maxKey = StringDecryptor.decrypt("");
        double totalPrice = 0;
        Map<String, StrategyConfig.ConfigItem> configMap = null;
        double avgPrice = 0;
        StrategyConfig.ConfigItem primaryConfig = null;
        XYAdHandler.PriceRecorder adInfo = new XYAdHandler.PriceRecorder(adHandler);

        if (prices.size() > 0) {
            configMap = new HashMap<>();
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                double val = entry.getValue();
                String key = entry.getKey();
                // Negative values are left out of the count, the max and the total.
                if (val < 0) continue;
                count++;
                // The strict comparison keeps the first key met for equal maxima; when no value is
                // above zero, maxKey keeps its initial value.
                if (maxPrice < val) {
                    maxPrice = val;
                    maxKey = key;
                }
                totalPrice += val;
            }
            // Dividing only when the total is positive avoids a division by a zero count; for
            // example, 2.0 and 4.0 give 3.0.
            avgPrice = totalPrice > 0 ? totalPrice / count : 0;
            // The average is written back into the caller's map under a fixed key, so the second
            // loop also builds a config for it.
            prices.put(StringDecryptor.decrypt(""), avgPrice);

            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                String key = entry.getKey();
                // The renamed key feeds only the log text; configMap still uses the entry's own
                // key.
                if (StringDecryptor.decrypt("").equals(key)) {
                    key = StringDecryptor.decrypt("");
                }
                StrategyConfig.ConfigItem config = null;
                // Without a current handler no lookup happens, and every key maps to null.
                if (currentHandler != null) {
                    double val = entry.getValue();
                    double adjustedPrice;
                    boolean override = false;
                    // A negative price is looked up at the max price, and its config records the
                    // max source as fallbackSource; in the example, -1 is looked up as 4.0.
                    if (val < 0) {
                        override = true;
                        adjustedPrice = maxPrice;
                    } else {
                        adjustedPrice = val;
                    }

                    String requestLog = logPrefix + StringDecryptor.decrypt("") + bidToken + StringDecryptor.decrypt("")
                            + key + StringDecryptor.decrypt("") + adjustedPrice + StringDecryptor.decrypt("");

                    config = StrategyConfig.findConfig(adSourceId, bidToken, slotIndex, adjustedPrice, entry.getKey());
                    // primaryConfig is the first lookup result until the max key's result replaces
                    // it, and that result may be null.
                    if (primaryConfig == null || entry.getKey().equals(maxKey)) {
                        primaryConfig = config;
                    }

                    if (config == null) {
                        String resultLog = logPrefix + StringDecryptor.decrypt("") + bidToken + StringDecryptor.decrypt("")
                                + key + StringDecryptor.decrypt("") + adjustedPrice + StringDecryptor.decrypt("");
                        // A missing config is reported under the current handler's scene id.
                        AdSourceManager.getInstance().onConfigMissing(currentHandler.getSceneId());
                    } else {
                        // Each found config carries the max, the average and the max source, so
                        // later code can compare against them.
                        config.maxPrice = maxPrice;
                        config.avgPrice = avgPrice;
                        config.maxSource = maxKey;
                        if (override) {
                            config.fallbackSource = maxKey;
                        }
                        String resultLog = logPrefix + StringDecryptor.decrypt("") + bidToken + StringDecryptor.decrypt("")
                                + key + StringDecryptor.decrypt("") + adjustedPrice
                                + StringDecryptor.decrypt("") + config.getDescription();
                        adInfo.record(config);
                    }
                }
                configMap.put(entry.getKey(), config);
            }

            // Only in bid mode 0 does every loader get the config for its source type, or one
            // built from max and average when that type has none.
            if (getBidMode() == 0) {
                AdLoader loader = headLoader;
                while (loader != null) {
                    StrategyConfig.ConfigItem cfg = configMap.get(loader.getSource().getSourceType());
                    if (cfg == null) {
                        cfg = StrategyConfig.ConfigItem.create(bidToken, maxPrice, avgPrice, maxKey);
                    }
                    loader.applyPriceConfig(cfg, null);
                    loader = loader.getNextLoader();
                }
            }
        }

        priceResults = configMap;
        // When no lookup gave a config, or the map was empty, a config is built from the max, the
        // average and the max key.
        if (primaryConfig == null) {
            primaryConfig = StrategyConfig.ConfigItem.create(bidToken, maxPrice, avgPrice, maxKey);
        }
        XYAdHandler ah = getAdHandler();
        if (ah != null) {
            ah.updatePriceConfig(positionId, primaryConfig);
        }

        // Starting at currentHandler, every handler shares the same configMap instance, and each
        // PricedAdHandler successor gets primaryConfig; currentHandler itself gets only the map.
        BaseAdHandler handler = currentHandler;
        while (handler != null) {
            handler.priceResults = configMap;
            BaseAdHandler next = handler.nextHandler;
            if (next instanceof PricedAdHandler) {
                ((PricedAdHandler) next).priceConfig = primaryConfig;
            }
            handler = next;
        }
    }

    public void addObserver(Observer observer) {

    }

    public int getBidMode() {
        return bidMode;
    }

    /**
     * Finds the next loader for this scene through LoaderFinder, skipping excluded.
     */
    public AdLoader queryLoader(AdLoader excluded, boolean checkValid) {
        return LoaderFinder.findNext(sceneId, adHandler, excluded, checkValid);
    }

    public AdLoader createLoader(String sourceType, int tag) {
        return adHandler.createLoader(sourceType, positionId, tag);
    }

    public ExtraConfig getExtraConfig() {
        return null;
    }

    public AdLoader obtainLoader(boolean isTriple, boolean canReuse) {
        return adHandler.obtainLoader(isTriple, canReuse);
    }

    /**
     * Returns true only when the chain was replaced by a single loader taken from the bottom cache
     * or the custom cache. Otherwise it returns false, and the chain stays as it is.
     */
    public boolean tryShowLoader(AdLoader preferred) {
        if (adHandler == null) {
            return false;
        }
        if (!adHandler.isBottomAdEnabled()) {
            String disabledLog = logPrefix + StringDecryptor.decrypt("");
            return false;
        }
        // Peeks without taking the loader out; pollBottomLoader below is what removes one.
        AdLoader bottomCached = AdCacheCounter.getInstance().peekBottomLoader(
                adHandler.getProductId(), adHandler.getAdStyle(), adHandler.getPositionType(), false);
        if (bottomCached != null) {
            // A cached bottom loader from this same ad handler is never used and gives false.
            if (bottomCached.getAdHandler() != adHandler) {
                String mismatchLog = logPrefix + StringDecryptor.decrypt("");
                // With no preferred loader, the polled bottom loader becomes the whole chain and
                // hasFallback is set.
                if (preferred == null) {
                    AdLoader extra = AdCacheCounter.getInstance().pollBottomLoader(
                            adHandler.getProductId(), adHandler.getAdStyle(), adHandler.getPositionType());
                    if (extra != null) {
                        String fallbackLog = logPrefix + StringDecryptor.decrypt("");
                        logBuffer.append(StringDecryptor.decrypt(""));
                        setHeadLoader(extra);
                        hasFallback = true;
                        return true;
                    }
                } else if (preferred.getEcpm() < bottomCached.getEcpm()) {
                    String replaceLog = logPrefix + StringDecryptor.decrypt("");
                    AdLoader extra = AdCacheCounter.getInstance().pollBottomLoader(
                            adHandler.getProductId(), adHandler.getAdStyle(), adHandler.getPositionType());
                    if (extra != null) {
                        logBuffer.append(StringDecryptor.decrypt(""));
                        // The loser is unlinked and destroyed, reported as a load failure and
                        // removed from its handler's cache before the swap. hasFallback is left
                        // unchanged on this path.
                        dropLoader(preferred);
                        reportLoadFail(sourceName, preferred);
                        if (preferred.getAdHandler() != null) {
                            preferred.getAdHandler().removeCachedLoader(preferred.getCacheKey(), preferred);
                        }
                        logBuffer.append(StringDecryptor.decrypt(""));
                        setHeadLoader(extra);
                        return true;
                    }
                }
            } else {
                String sameHandlerLog = logPrefix + StringDecryptor.decrypt("");
            }
        } else {
            String emptyLog = logPrefix + StringDecryptor.decrypt("");
            // When the bottom cache is empty, a custom loader is used only if the pool manager
            // allows this ad style and no preferred loader was given.
            boolean allowShow = BottomAdPoolManager.getInstance().isAllowedForPosition(
                    adHandler.getAdStyle(), AdConfigManager.getPositionConfig(adHandler.getAdStyle()));
            if (preferred == null && allowShow) {
                String customLog = logPrefix + StringDecryptor.decrypt("");
                AdLoader custom = AdCacheCounter.getCustomInstance().pollCustomLoader(adHandler.getCustomCacheKey());
                if (custom != null) {
                    String foundLog = logPrefix + StringDecryptor.decrypt("") + custom.getPositionId()
                            + StringDecryptor.decrypt("") + custom.getSourceId();
                    logBuffer.append(StringDecryptor.decrypt(""));
                    setHeadLoader(custom);
                    hasFallback = true;
                    return true;
                }
            } else if (!allowShow) {
                String deniedLog = StringDecryptor.decrypt("") + adHandler.getAdStyle()
                        + StringDecryptor.decrypt("");
            }
        }
        return false;
    }

    public AdLoader[] queryLoaders(AdLoader excluded, boolean checkValid) {
        return LoaderFinder.findNextAll(sceneId, adHandler, excluded, checkValid, false);
    }

    /**
     * Skips expired and unsuccessful loaders and ranks the rest by ecpm, then weight, then
     * priority, with higher winning. Full ties keep the earlier loader, and the result is null
     * when nothing qualifies. For example, ecpm 5 with weight 1 beats ecpm 5 with weight 0.
     */
    public AdLoader pickBestLoader(List<AdLoader> loaders) {
        AdLoader result = null;
        if (loaders != null && loaders.size() != 0) {
            for (AdLoader loader : loaders) {
                if (loader.isExpired() || !loader.loadSucceeded) continue;
                if (result == null
                        || result.getEcpm() < loader.getEcpm()
                        || (result.getEcpm() == loader.getEcpm()
                        && (result.getWeight() < loader.getWeight()
                        || (result.getWeight() == loader.getWeight()
                        && result.getPriority() < loader.getPriority())))) {
                    result = loader;
                }
            }
        }
        return result;
    }

    /**
     * Logs position ids from head through tail inclusive, and stops at tail, so a chain that loops
     * past tail still ends; without reaching tail it runs to the null end.
     */
    public void appendLoaderChain(AdLoader head, AdLoader tail) {
        AdLoader current = head;
        while (current != null) {
            logBuffer.append(current.getPositionId());
            logBuffer.append(StringDecryptor.decrypt(""));
            if (current == tail) current = null;
            else current = current.getNextLoader();
        }
    }

    public void setStartTime(long time) {
        startTime = time;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Moves a loader to the front. Detaching with recycle false unlinks it from whichever handler
     * owns it without destroying it.
     */
    public void insertLoader(AdLoader loader) {
        logBuffer.append(StringDecryptor.decrypt("")).append(loader.getPositionId()).append(StringDecryptor.decrypt("")).append(loader.getPriority()).append(StringDecryptor.decrypt(""));
        if (loader == headLoader) return;
        logBuffer.append(StringDecryptor.decrypt(""));
        detachLoader(loader, false);
        if (headLoader != null) {
            headLoader.setPrevLoader(loader);
            loader.setNextLoader(headLoader);
            // When the old head has no successor, it was the only loader and now becomes the tail.
            if (headLoader.getNextLoader() == null) {
                tailLoader = headLoader;
            }
        } else {
            // On an empty chain the loader is alone, so it becomes both ends with no links.
            loader.setPrevLoader(null);
            loader.setNextLoader(null);
            tailLoader = loader;
        }
        headLoader = loader;
        loader.setOwnerHandler(this);
        loader.setIndex(indexOfLoader(loader));
    }

    /**
     * Marks this handler and every handler after it as finished and drops their callbacks, so
     * notifyCallback becomes a no-op; loaders are not touched.
     */
    public void destroy() {
        isFinished = true;
        callback = null;
        if (nextHandler != null) {
            nextHandler.destroy();
        }
    }

    public boolean isAvailable() {
        return getAdHandler() != null && getAdHandler().isPositionAvailable(positionId);
    }

    /**
     * Makes the given loader the whole chain without unlinking the loaders that were in it before.
     * A loader that already has an owner keeps it.
     */
    public void setHeadLoader(AdLoader loader) {
        logBuffer.append(StringDecryptor.decrypt(""));
        headLoader = loader;
        tailLoader = loader;
        // With no owner, dropLoader only logs any links the loader still has; it neither unlinks
        // nor destroys it. After that the loader is claimed by this handler.
        if (loader.getOwnerHandler() == null) {
            logBuffer.append(StringDecryptor.decrypt(""));
            dropLoader(loader);
            headLoader = loader;
            tailLoader = loader;
            loader.setOwnerHandler(this);
        }
    }

    /**
     * Compares by identity with what the subclass's pollLoader(false) returns, so the answer
     * depends on that implementation.
     */
    public boolean isFirstLoader(AdLoader loader) {
        AdLoader first = pollLoader(false);
        return first != null && first == loader;
    }

    public AdLoader getTopLoader() {
        return pollLoader(true);
    }

    public boolean isEmpty() {
        return headLoader == null;
    }

    /**
     * Dispatch runs off the caller's thread; exposeLoader's flag keeps repeat calls harmless.
     */
    public void scheduleLoaderShow(AdLoader loader) {
        AsyncExecutor.execute(new Runnable(){

            @Override
            public void run() {
                exposeLoader(loader);
            }
        }, false);
    }

    public void notifyHandler(AdLoader loader) {
        getAdHandler().notifyPosition(positionId);
    }

    private void onLoaderReady(AdLoader loader) {
        if (loader.dispatched) return;
        loader.onDispatch();
        loader.dispatched = true;
        onLoaderStart(loader);
    }

    /**
     * Same as scheduleLoaderShow, but it runs the subclass's onLoaderStart hook.
     */
    public void scheduleLoaderDone(AdLoader loader) {
        AsyncExecutor.execute(new Runnable(){

            @Override
            public void run() {
                onLoaderReady(loader);
            }
        }, false);
    }

    /**
     * @param next should be provided the same class.
     */
    public void setNextHandler(BaseAdHandler next) {
        // Requires the exact runtime class, so even a subclass is rejected; a null argument throws
        // NullPointerException from getClass.
        if (next.getClass() != getClass()) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        nextHandler = next;
    }

    public BaseAdHandler getNextHandler() {
        return nextHandler;
    }

    public boolean isPaused() {
        return isPaused;
    }

    /**
     * Only the head reference is cleared; tailLoader and the loader's links stay as they were.
     * Cancelling happens only when terminate is true.
     */
    public void clearHeadLoader(boolean terminate) {
        if (headLoader == null) return;
        if (terminate) {
            headLoader.cancel();
        }
        headLoader = null;
    }

    /**
     * True when every loader before target is finished and has either failed or been consumed. The
     * walk stops early at the chain end or at a loader whose priority is above target's.
     * headLoader must be non-null unless it is target. For example, a finished failed head
     * followed by priority 3 when target has priority 2 gives true.
     */
    public boolean isChainValid(AdLoader target) {
        AdLoader current = headLoader;
        while (current != target) {
            if (!current.loadFinished) {
                return false;
            } else if (current.loadSucceeded && !current.consumed) {
                return false;
            }
            current = current.getNextLoader();
            if (current == null || current.getPriority() > target.getPriority()) {
                break;
            }
        }
        return true;
    }

    public void dropLoader(AdLoader loader) {
        detachLoader(loader, true);
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * Uses the same order as pickBestLoader and never returns 0 for two non-null loaders, since
     * equal priorities give -1. A null loader ranks below any loader, and two nulls give 0.
     */
    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        if (loader1 != null && loader2 != null) {
            if (loader1.getEcpm() == loader2.getEcpm()) {
                if (loader1.getWeight() == loader2.getWeight()) {
                    return loader1.getPriority() > loader2.getPriority() ? 1 : -1;
                } else {
                    return loader1.getWeight() > loader2.getWeight() ? 1 : -1;
                }
            } else {
                return loader1.getEcpm() > loader2.getEcpm() ? 1 : -1;
            }
        } else if (loader1 != null && loader2 == null) {
            return 1;
        } else {
            return (loader1 == null && loader2 != null) ? -1 : 0;
        }
    }

    /**
     * Logs the loader, then unlinks it; recycle also destroys it.
     */
    public void detachLoader(AdLoader loader, boolean recycle) {
        logBuffer.append(StringDecryptor.decrypt("")).append(loader.getPositionId()).append(StringDecryptor.decrypt("")).append(loader.getPriority()).append(StringDecryptor.decrypt(""));
        removeLoader(loader, recycle);
    }

    /**
     * Forwards to the owning handler, so a loader is always unlinked from its owner's chain and
     * not from this one.
     */
    private void removeLoader(AdLoader target, boolean recycle) {
        if (target == null) return;
        BaseAdHandler owner = target.getOwnerHandler();
        if (owner == this) {
            AdLoader cursor = headLoader;
            if (target != headLoader) {
                while (cursor != null && cursor != target) {
                    cursor = cursor.getNextLoader();
                }
                if (cursor == headLoader) cursor = null;
            }
            // cursor is null when the target was not found in this chain; its links are left
            // untouched then, but recycle still destroys it.
            if (cursor != null) {
                if (cursor == headLoader) {
                    headLoader = cursor.getNextLoader();
                } else {
                    // Removing the tail moves tailLoader back one loader and cuts that loader's
                    // next link.
                    if (cursor == tailLoader) {
                        tailLoader = cursor.getPrevLoader();
                        if (cursor.getPrevLoader() != null) {
                            cursor.getPrevLoader().setNextLoader(null);
                        }
                    } else {
                        if (cursor.getPrevLoader() != null) {
                            cursor.getPrevLoader().setNextLoader(cursor.getNextLoader());
                        }
                        if (cursor.getNextLoader() != null) {
                            cursor.getNextLoader().setPrevLoader(cursor.getPrevLoader());
                        }
                    }
                }
                cursor.setPrevLoader(null);
                cursor.setNextLoader(null);
            }
            if (recycle) {
                target.destroy();
            }
        } else if (owner != null) {
            owner.removeLoader(target, recycle);
        } else if (target.getPrevLoader() != null || target.getNextLoader() != null) {
            logBuffer.append(StringDecryptor.decrypt(""));
            logBuffer.append(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Only the last handler in the nextHandler chain requests, and only when the loader chain
     * passes checkChainValid, which also cuts any cycle.
     */
    public void ensureLoaded() {
        if (nextHandler == null && checkChainValid()) {
            String requestLog = logPrefix + StringDecryptor.decrypt("");
            requestAd();
        }
    }

    /**
     * Gives a zero-based position, or -1 on an empty chain. An absent target gives the chain
     * length, so with 3 loaders an absent one gives 3.
     */
    public int indexOfLoader(AdLoader target) {
        if (headLoader == null) return -1;
        int index = 0;
        AdLoader cursor = headLoader;
        while (cursor != null && cursor != target) {
            cursor = cursor.getNextLoader();
            index++;
        }
        return index;
    }

    /**
     * Returns null when the chain is empty or every loader has finished.
     */
    public AdLoader firstUnfinishedLoader() {
        AdLoader cursor = headLoader;
        while (cursor != null) {
            if (!cursor.loadFinished) return cursor;
            cursor = cursor.getNextLoader();
        }
        return null;
    }

    public boolean isBiddingMode() {
        return isBidding;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    /**
     * Returns false at the first invalid loader. A loader seen twice means a cycle: the link into
     * it is cut, the loader before it becomes the tail, and the log is reported at level 1. After
     * a cut the result is still true, because every loader before it passed.
     */
    public boolean checkChainValid() {
        boolean valid = true;
        AdLoader cursor = headLoader;
        Set<AdLoader> visited = new HashSet<>();
        AdLoader prev = null;
        while (cursor != null) {
            if (!isLoaderValid(cursor)) {
                valid = false;
                break;
            }
            if (visited.contains(cursor)) {
                // 链表出现循环关联
                logBuffer.append(StringDecryptor.decrypt(""));
                appendLoaderChain(headLoader, cursor);
                logBuffer.append(StringDecryptor.decrypt(""));
                AdLoader last = prev;
                if (last != null) {
                    last.setNextLoader(null);
                    tailLoader = last;
                }
                LogReporter.report(1, logBuffer.toString());
                break;// 中断出现循环关联的链表
            }
        visited.add(cursor);
            prev = cursor;
            cursor = cursor.getNextLoader();
        }
        return valid;
    }

    /**
     * Forwards its flag as obtainLoader's first argument, with false as the second.
     */
    public AdLoader getLoader(boolean allowOveredDraft) {
        return obtainLoader(allowOveredDraft, false);
    }

    public boolean isLoaderValid(AdLoader loader) {
        return loader.isValid();
    }

    /**
     * True only when every loader finished and none succeeded, so an empty chain also gives true.
     */
    public boolean allLoadersFinished() {
        AdLoader cursor = headLoader;
        while (cursor != null) {
            if (!cursor.loadFinished) return false;
            if (cursor.loadSucceeded) return false;
            cursor = cursor.getNextLoader();
        }
        return true;
    }

    public String getSceneId() {
        return sceneId;
    }

    public boolean isFallbackUsed() {
        return hasFallback;
    }

    /**
     * Relies on an acyclic chain; checkChainValid is the method that cuts cycles.
     */
    public int countLoaders() {
        int count = 0;
        AdLoader cursor = headLoader;
        while (cursor != null) {
            cursor = cursor.getNextLoader();
            count++;
        }
        return count;
    }

    public boolean isDisposed() {
        return isDisposed;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    /**
     * After destroy the callback is null, so errors are silently ignored.
     */
    public void notifyCallback(AdError2 error) {
        if (callback == null) return;
        callback.onError(error);
    }
}
