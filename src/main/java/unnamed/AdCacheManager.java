/*
 * Keeps at most one loaded ad loader per tag, each valid for a configurable expiry window, and
 * runs at most five fresh loads at a time. loadAds and loadAd both go through startLoad, which
 * skips tags that are already cached or in flight and queues requests beyond the limit. Otherwise
 * startLoad starts an XYAdHandler whose listener stores the result and records its load time. Each
 * completion, success or failure, frees the tag's active slot, starts one queued request and may
 * run a sweep that reloads expired entries. Callers read a loader with getLoader or take it out
 * with takeLoader.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告加载缓存管理器
 */
public class AdCacheManager {
    private static final String defaultTag = StringDecryptor.decrypt("");
    /**
     * The field is static, so one value applies to every tag; 45 minutes is 2,700,000 ms, and
     * isCacheExpired checks against it on every read.
     */
    private static long cacheExpiryMillis = TimeUnit.MINUTES.toMillis(45); // 默认45分钟
    /**
     * With five requests in flight, a sixth goes to waitingQueue instead of starting.
     */
    private static final int MAX_CONCURRENT = 5; // 最大并发请求数

    private volatile static AdCacheManager instance;
    private ConcurrentMap<String, AdLoader> loaders; // 缓存多个 AdLoader
    private ConcurrentMap<String, Long> loadTimes; // 记录每个广告位的加载时间
    /**
     * This is a plain HashSet, so adds, removes and scans go through lock.
     */
    private volatile Set<XYAdRequest> activeRequests; // 当前正在进行的请求
    /**
     * It starts at 0, so the first sweep in reloadStaleLoaders passes its interval check.
     */
    private volatile long lastCheckTime;

    // 等待队列，使用线程安全的阻塞队列
    private Queue<XYAdRequest> waitingQueue;
    // 用于synchronized active requests
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    private AdCacheManager() {
        loaders = new ConcurrentHashMap<>();
        loadTimes = new ConcurrentHashMap<>();
        activeRequests = new HashSet<>();
        waitingQueue = new LinkedBlockingQueue<>();
    }

    /**
     * Uses double-checked locking; the volatile instance field keeps other threads from seeing a
     * partly built manager.
     */
    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Wraps each id in a new XYAdRequest and sends it through the same cache, in-flight and
     * concurrency checks as loadAd; a null or empty list does nothing.
     */
    public void loadAds(Activity activity, List<String> adIds) {
        if (adIds == null || adIds.isEmpty()) {
            return;
        }

        for (String adId : adIds) {
            loadAd(activity, new XYAdRequest(adId));
        }
    }

    /**
     * Returns the cached loader without removing it. Returns null when no loader is stored, or
     * when its load time is missing or at least cacheExpiryMillis old.
     */
    public AdLoader getLoader(String tag) {
        AdLoader loader = loaders.get(tag);
        if (loader != null && !isCacheExpired(tag)) {
            return loader;
        } else {
            return null;
        }
    }

    /**
     * 设置缓存过期时间（分钟）
     * @param minutes 过期时间（分钟）
     */
    public void setCacheExpiryMinutes(int minutes) {
        cacheExpiryMillis = TimeUnit.MINUTES.toMillis(minutes);
    }

    /**
     * Compares by reference, so only the exact instance stored for the tag is removed; a newer
     * loader stored under the same tag stays.
     */
    public void removeLoader(String tag, AdLoader loader) {
        if (loaders.get(tag) == loader) {
            loaders.remove(tag);
        }
    }

    /**
     * Goes through the cache check, so a tag that already has a fresh loader is not loaded again.
     */
    public void loadAd(Activity activity, XYAdRequest adRequest) {
        startLoad(activity, adRequest, false);
    }

    /**
     * 取出并移除未过期的缓存广告
     * @param tag 广告位
     * @return 未过期的缓存广告，没有时返回null
     */
    public AdLoader takeLoader(String tag) {
        if (tag == null) {
            return null;
        }
        if (getLoader(tag) != null) {
            return loaders.remove(tag);
        }
        return null;
    }

    /**
     * 刷新缓存
     */
    private void reloadStaleLoaders() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastCheckTime < cacheExpiryMillis
            || activeRequests.size() > 0
            || waitingQueue.size() > 0) {
            return;
        }
        String tag = StringDecryptor.decrypt("");
        // The time is stamped before the loop, so the next interval counts from the start of this
        // sweep even if the reloads fail.
        lastCheckTime = currentTime;

        for (String key : loaders.keySet()) {
            if (loaders.get(key) == null || isCacheExpired(key)) {
                // 重新加载过期的广告
                Activity activity = SdkFacade.getTopActivity();
                if (activity != null) {
                    AdLoader adLoader = loaders.get(key);
                    if (adLoader != null) {
                        loadAd(activity, adLoader.oO0OooO0());
                    }
                }
            }
        }
    }

    /**
     * ignoreCache bypasses only the fresh-cache check and is passed on as forceReload; the
     * in-flight and concurrency checks still apply.
     */
    public void startLoad(Activity activity, XYAdRequest adRequest, boolean ignoreCache) {
        if (activity == null || activity.getApplicationContext() == null) {
            StringDecryptor.decrypt("");
            return;
        }

        // The tag from oOooO0o() is the key for the cache, the load times and the in-flight
        // checks.
        String tag = adRequest.oOooO0o();

        if (!ignoreCache && loaders.get(tag) != null && !isCacheExpired(tag)) {
            // 已经有未过期的缓存，直接返回
            String message = StringDecryptor.decrypt("");
            message = message + tag;
            return;
        }

        // In-flight matching is by tag, so two different request objects for one tag never load at
        // the same time.
        if (isRequestActive(adRequest)) {
            // 请求已经在进行中，直接返回
            String message = StringDecryptor.decrypt("");
            message = message + tag;
            return;
        }

        // The queue is unbounded and not deduplicated. A queued request is later replayed through
        // loadAd, which drops it if its tag has since been cached or is in flight, and which
        // always uses the cache even if this call ignored it.
        if (activeRequests.size() >= MAX_CONCURRENT) {
            // 将请求加入等待队列
            enqueueRequest(adRequest);
            String message = StringDecryptor.decrypt("");
            message = message + tag;
            return;
        }

        String message = StringDecryptor.decrypt("");
        message = message + tag;
        AdConfig2 config = new AdConfig2();
        config.setLoadImmediately(true);
        config.setForceReload(ignoreCache);
        XYAdHandler adHandler = new XYAdHandler(activity, adRequest, config);
        adHandler.oooO0O00(new AdListener2() {
            @Override
            public void onAdLoaded() {
                // 加载成功
                AdLoader loader = adHandler.ooO0OO0O();
                if (loader != null) {
                    // Stores oo0O00oo() of the handler's loader under the tag, replacing any
                    // earlier loader for that tag; the timestamp on the next line starts the
                    // expiry window.
                    loaders.put(tag, loader.oo0O00oo());
                    loadTimes.put(tag, System.currentTimeMillis()); // 记录加载时间
                    StringDecryptor.decrypt("");
                    String message = StringDecryptor.decrypt("");
                    message = message + tag;
                }
                // Only one queued request starts per completion, so the active count stays near
                // the limit rather than bursting.
                removeActiveRequests(tag); // 移除活动请求
                loadNextQueued(); // 开始加载下一个等待请求
                reloadStaleLoaders();
            }

            @Override
            public void onAdFailed(String reason) {
                removeActiveRequests(tag); // 移除活动请求
                loadNextQueued(); // 开始加载下一个等待请求
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("");
                message = message + tag;
                reloadStaleLoaders();
            }
        });
        // The request is recorded after the listener is set but before ooOoO0O0() is called, so if
        // the listener fires during that call, the tag's entry already exists for
        // removeActiveRequests to clear.
        addActiveRequest(adRequest); // 添加活动请求
        adHandler.ooOoO0O0();
    }

    /**
     * Scans all active requests linearly under the read lock, so concurrent readers do not block
     * each other.
     */
    private boolean isRequestActive(XYAdRequest adRequest) {
        lock.readLock().lock();
        try {
            for (XYAdRequest request : activeRequests) {
                if (request.oOooO0o().equals(adRequest.oOooO0o())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * A tag with no recorded time counts as expired. Example with the 45-minute default: loaded at
     * 1,000,000 ms, it is still fresh at 3,699,999 ms and expired from 3,700,000 ms.
     */
    private boolean isCacheExpired(String tag) {
        Long loadTime = loadTimes.get(tag);
        return loadTime == null || (System.currentTimeMillis() - loadTime) >= cacheExpiryMillis;
    }

    private void addActiveRequest(XYAdRequest adRequest) {
        lock.writeLock().lock();
        try {
            activeRequests.add(adRequest);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Collects the matches first and removes them afterwards, because removing from a HashSet
     * while iterating it throws ConcurrentModificationException; every request with the tag is
     * dropped, not just one.
     */
    private void removeActiveRequests(String tag) {
        lock.writeLock().lock();
        try {
            // 根据条件移除相应的请求
            List<XYAdRequest> toRemove = new ArrayList<>();
            for (XYAdRequest request : activeRequests) {
                if (request.oOooO0o().equals(tag)) {
                    toRemove.add(request);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
        }
    }

    // 将请求加入等待队列
    private void enqueueRequest(XYAdRequest adRequest) {
        waitingQueue.add(adRequest);
    }

    // 从等待队列中取出并开始加载请求
    private void loadNextQueued() {
        Activity top = SdkFacade.getTopActivity();
        if (top == null) {
            return;
        }
        XYAdRequest next = waitingQueue.poll();
        if (next != null && !TextUtils.isEmpty(next.oOooO0o())) {
            loadAd(top, next);
        }
    }
}
