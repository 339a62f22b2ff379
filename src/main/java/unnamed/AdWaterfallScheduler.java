package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载与展示调度器（瀑布流策略）。
 *
 * <p>按候选表的优先顺序分批拉起广告加载单元，有单元加载成功后按优先顺序选出展示对象。</p>
 */
public class AdWaterfallScheduler implements AdScheduler {

    private static final int NO_INDEX = -1;
    private static final int LOAD_TYPE_FORCED = 2;
    private static final int LOAD_TYPE_PLAIN = 1;
    private static final int MSG_REQUEST = 2;
    private static final int MSG_RESULT = 3;
    private static final int MSG_TIMEOUT = 4;

    public final AtomicBoolean pendingFailure = new AtomicBoolean();
    public List<AdCandidate> candidates;
    private final AdStrategyProvider strategyProvider;
    private final AdHost host;
    private final AtomicBoolean loading;
    private final AtomicBoolean stopped;
    private final Object candidatesLock = new Object();
    public final Handler mainHandler;

    private String logPrefix;
    private String placementId;
    private String sourceName;

    private String scene;
    public AdWaterfallScheduler(AdHost host) {
        this.host = host;
        loading = new AtomicBoolean(false);
        stopped = new AtomicBoolean(false);
        this.mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_REQUEST) {
                    boolean forced = msg.arg1 == LOAD_TYPE_FORCED;
                    int index = forced ? msg.arg2 : NO_INDEX;
                    String channel = (String) msg.obj;
                    if (stopped.get()) {
                        String message = StringCipher.decode("")
                                + channel
                                + StringCipher.decode("")
                                + StringCipher.decode(forced ? "" : "");
                        String logMsg = logPrefix + message + StringCipher.decode("");
                        notifyHostIfReady();
                    } else {
                        obtainMessage(MSG_RESULT, index, 0, channel).sendToTarget();
                    }
                } else if (msg.what == MSG_RESULT) {
                    String command = msg.obj == null ? null : (String) msg.obj;
                    int index = msg.arg1;
                    if (!host.destroyed) {
                        requestLoad(command, index);
                    }
                } else if (msg.what == MSG_TIMEOUT) {
                    AdLoader loader = (AdLoader) msg.obj;
                    finishLoader(loader);
                }
            }
        };
        strategyProvider = new AdStrategyProvider();
    }

    private void scheduleTimeout(AdLoader loader) {
        Handler handler = getMainHandler();
        Message message = handler.obtainMessage(MSG_TIMEOUT, loader);
        handler.sendMessageDelayed(message, host.loadTimeout);
    }

    private void cancelTimeout(AdLoader loader) {
        getMainHandler().removeMessages(MSG_TIMEOUT, loader);
    }

    private Handler getMainHandler() {
        return mainHandler;
    }

    private void finishLoader(AdLoader loader) {
        String loaderId = loader.getSourceId();
        String logMsg = logPrefix + StringCipher.decode("") + loaderId + StringCipher.decode("");
        loader.markTimeout();
        startLoad(loader, false);
        tryShow(loader);
        String message = StringCipher.decode("");
        logMsg = logPrefix + message;
        host.onLoaderTimeout(loader);
    }

    @Override
    public void setCandidates(List<AdCandidate> candidates) {
        this.candidates = candidates;
    }

    @Override
    public void loadNext() {
        requestLoad(null, NO_INDEX);
    }


    @Override
    public void clear() {
        loadedIds.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public void load(AdLoader loader, boolean forced) {
        startLoad(loader, forced);
    }

    public void startLoad(AdLoader channel, boolean forced) {
        if (isLoaded(channel)) {
            return;
        }
        String id = channel.getLoaderKey();
        loadedIds.add(id);
        AdStrategy strategy = getStrategy(channel);
        strategy.onLoadResult(channel, forced);
        int msgType = forced ? LOAD_TYPE_FORCED : LOAD_TYPE_PLAIN;
        mainHandler.obtainMessage(MSG_REQUEST, msgType, channel.priority, channel.getSourceId()).sendToTarget();
    }

    @Override
    public boolean isHigherPriority(AdLoader head, AdLoader nextLoader) {
        boolean nextHigher;
        if (head.priority == nextLoader.priority) {
            int nextIndex = 0;
            int order = 0;
            int h = 0;
            for (AdCandidate candidate : candidates) {
                h++;
                if (candidate.loader == head) {
                    order = h;
                } else if (candidate.loader == nextLoader) {
                    nextIndex = h;
                }
                if (order > 0 && nextIndex > 0) {
                    break;
                }
            }
            nextHigher = order > nextIndex;
        } else {
            nextHigher = head.priority > nextLoader.priority;
        }
        return nextHigher;
    }

    @Override
    public String describeLoader(AdLoader channel) {
        StringBuilder desc = new StringBuilder();
        if (channel.isExpired()) {
            desc.append(StringCipher.decode(""));
        }
        if (channel.loadFinished) {
            if (channel.loadSucceeded) {
                desc.append(StringCipher.decode(""));
            } else if (channel.isTimeout()) {
                desc.append(StringCipher.decode(""));
            } else {
                desc.append(StringCipher.decode(""));
            }
        } else if (!channel.isLoading()) {
            desc.append(StringCipher.decode(""));
        } else {
            desc.append(StringCipher.decode(""));
        }
        return desc.toString();
    }
    @Override
    public void init(String scene, String sdkId, String prefix) {
        this.logPrefix = sdkId;
        this.placementId = prefix;
        this.scene = scene;
    }

    @Override
    public boolean isStopped() {
        return stopped.get();
    }

    @Override
    public void stop() {
        stopped.set(true);
    }

    public void notifyHostIfReady() {
        if (host.isWaitingShow()) {
            String message = StringCipher.decode("");
            String logMsg = logPrefix + message;
            host.showAd();
        }
    }

    @Override
    public void destroy() {
        Handler handler = mainHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        synchronized (candidatesLock) {
            loadedIds.clear();
            candidates = null;
        }
    }

    @Override
    public void onLoadFailed(AdLoader loader, int errorCode) {
        if (loader.loadFinished) {
            int order = loader.priority;
        }
        String logMsg = logPrefix + StringCipher.decode("");
        AdLogger4.logNotice(scene, logMsg);
    }

    @Override
    public void onLoadComplete(AdLoader loader, boolean success) {
        cancelTimeout(loader);
        tryShow(loader);
    }

    public final Set<String> loadedIds = new HashSet<>();

    public void requestLoad(String channel, int index) {
        if (loading.compareAndSet(false, true)) {
            if (AdLogger4.isEnabled() && !TextUtils.isEmpty(channel)) {
                String extra = index > 0
                        ? StringCipher.decode("")
                        + index
                        + StringCipher.decode("")
                        : StringCipher.decode("");
                String message = StringCipher.decode("")
                        + channel
                        + StringCipher.decode("")
                        + extra;
                String logMsg = logPrefix + message;
            }
            AsyncExecutor.runInBackground(() -> handleLoadResult(channel, index));
        } else {
            if (AdLogger4.isEnabled() && !TextUtils.isEmpty(channel)) {
                String extra = index > 0
                        ? StringCipher.decode("")
                        + index
                        + StringCipher.decode("")
                        : StringCipher.decode("");
                String message = StringCipher.decode("")
                        + channel
                        + StringCipher.decode("")
                        + extra;
                String logMsg = logPrefix + message;
            }
            pendingFailure.set(true);
        }
    }

    private void handleLoadResult(String channel, int index) {
        try {
            if (stopped.get()) {
                if (AdLogger4.isEnabled()) {
                    String message = StringCipher.decode("")
                            + channel
                            + StringCipher.decode("")
                            + StringCipher.decode(index > 0 ? "" : "");
                    String logMsg = logPrefix + message + StringCipher.decode("");
                }
                return;
            }
            synchronized (candidatesLock) {
                if (candidates == null) {
                    return;
                }
                int[] range = computeShowRange();
                if (range == null) {
                    return;
                }
                resetRange(range[0], range[1]);
            }
            String message = StringCipher.decode("")
                    + channel
                    + StringCipher.decode("");
            String logMsg = logPrefix + message;
        } finally {
            loading.compareAndSet(true, false);
        }
        if (pendingFailure.compareAndSet(true, false)) {
            if (stopped.get()) {
                return;
            }
            String message = StringCipher.decode("");
            String logMsg = logPrefix + message;
            mainHandler
                    .obtainMessage(MSG_RESULT, NO_INDEX, 0, null)
                    .sendToTarget();
        }
    }

    public boolean isLoaded(AdLoader channel) {
        return loadedIds.contains(channel.getLoaderKey());
    }

    public AdStrategy getStrategy(AdLoader channel) {
        return strategyProvider.getStrategy(channel);
    }

    private boolean isLogEnabled() {
        return AdLogger4.isEnabled();
    }

    @WorkerThread
    public int[] computeShowRange() {
        int[] range = new int[2];
        int topOrder = findReadyIndex();
        AdCandidate candidate = findCandidate(topOrder);
        if (candidate == null) {
            if (AdLogger4.isEnabled()) {
                int lastOrder;
                if (topOrder == NO_INDEX && !candidates.isEmpty()) {
                    int size = candidates.size();
                    lastOrder = candidates.get(size - 1).level;
                } else {
                    lastOrder = topOrder;
                }
                String extra = topOrder > 0
                        ? StringCipher.decode("")
                        + lastOrder
                        + StringCipher.decode("")
                        : StringCipher.decode("");
                String logMsg = logPrefix + extra + StringCipher.decode("");
            }
            return null;
        }
        if (topOrder > 0) {
            range[0] = candidate.level;
            range[1] = topOrder;
            return range;
        }
        int order = candidate.level;
        AdConfig config = AdConfigManager.getConfig();
        int order1 = config != null ? config.parallelCount : 3;
        int maxOrder = order + order1;
        int size = candidates.size();
        int order2 = Math.min(candidates.get(size - 1).level, maxOrder);
        if (AdLogger4.isEnabled()) {
            String message = StringCipher.decode("")
                    + candidate.loader.getSourceId()
                    + StringCipher.decode("")
                    + candidate.loader.getAdInfo()
                    + StringCipher.decode("")
                    + order
                    + StringCipher.decode("")
                    + order1
                    + StringCipher.decode("")
                    + order
                    + StringCipher.decode("")
                    + order2
                    + StringCipher.decode("");
            String logMsg = logPrefix + message;
        }
        range[0] = order;
        range[1] = order2;
        return range;
    }

    public void resetRange(int startOrder, int endOrder) {
        for (AdCandidate candidate : candidates) {
            int order = candidate.level;
            if (order >= startOrder && order <= endOrder) {
                if (candidate.started.get()) {
                    AdLoader channel = candidate.loader;
                    if (AdLogger4.isEnabled()) {
                        String desc = describeLoader(channel);
                        String channelName = channel.getSourceId();
                        String message = StringCipher.decode("")
                                + channelName
                                + StringCipher.decode("")
                                + candidate.level
                                + StringCipher.decode("")
                                + desc
                                + StringCipher.decode("");
                        String logMsg = logPrefix + message;
                    }
                    continue;
                }
                AdLoader channel = candidate.loader;
                AdStrategy strategy = getStrategy(channel);
                if (strategy.load(channel)) {
                    host.getStatistics().recordLoad(host.requestId);
                    candidate.started.set(true);
                    scheduleTimeout(channel);

                    String channelName = channel.getSourceId();
                    String channelDesc = strategy.getChannelName();
                    String message = StringCipher.decode("")
                            + channelName
                            + StringCipher.decode("")
                            + candidate.level
                            + StringCipher.decode("")
                            + channelDesc
                            + StringCipher.decode("");
                    String logMsg = logPrefix + message;
                } else {
                    String channelName = channel.getSourceId();
                    String channelDesc = strategy.getChannelName();
                    String message = StringCipher.decode("")
                            + channelName
                            + StringCipher.decode("")
                            + candidate.level
                            + StringCipher.decode("")
                            + channelDesc
                            + StringCipher.decode("");
                    String logMsg = logPrefix + message;
                }
            }
        }
    }

    private int findReadyIndex() {
        for (AdCandidate candidate : candidates) {
            AdLoader channel = candidate.loader;
            if (channel.loadFinished && channel.loadSucceeded && !channel.isExpired()) {
                String message = StringCipher.decode("")
                        + candidate.loader.getAdInfo()
                        + StringCipher.decode("")
                        + candidate.level
                        + StringCipher.decode("");
                String logMsg = logPrefix + message;
                return candidate.level;
            }
        }
        return NO_INDEX;
    }

    public AdCandidate findCandidate(int index) {
        for (AdCandidate candidate : candidates) {
            if (!candidate.started.get()) {
                return candidate;
            }
            if (!candidate.loader.loadFinished) {
                return candidate;
            }
            if (index > 0 && candidate.level > index) {
                String message = StringCipher.decode("");
                String logMsg = logPrefix + message;
                break;
            }
        }
        return null;
    }

    @Override
    public boolean tryShow(AdLoader loader) {
        String channel = loader != null ? loader.getSourceId() : "";
        if (isLogEnabled()) {
            String message = StringCipher.decode("")
                    + channel
                    + StringCipher.decode("");
            String logMsg = logPrefix + message;
        }
        if (candidates != null && candidates.size() != 0 && !stopped.get()) {
            AdCandidate currentBest = null;
            boolean hasCurrent = false;
            int currentOrder = 0;
            for (AdCandidate candidate : candidates) {
                int order = candidate.level;
                // 遇到未完成的单元后，只继续判断同一顺序的候选
                if (hasCurrent) {
                    if (isLogEnabled()) {
                        String message = StringCipher.decode("")
                                + currentOrder
                                + StringCipher.decode("");
                        String logMsg = logPrefix + message;
                    }
                    if (currentOrder != order) {
                        if (isLogEnabled()) {
                            String message = StringCipher.decode("")
                                    + currentOrder
                                    + StringCipher.decode("");
                            String logMsg = logPrefix + message;
                        }
                        break;
                    }
                }
                if (candidate.started.get()) {
                    AdLoader l = candidate.loader;
                    if (l.loadFinished) {
                        if (l.loadSucceeded) {
                            if (isLogEnabled()) {
                                String desc = describeLoader(candidate.loader);
                                String channelName = candidate.loader.getSourceId();
                                String message = StringCipher.decode("")
                                        + channelName
                                        + StringCipher.decode("")
                                        + order
                                        + StringCipher.decode("")
                                        + desc
                                        + StringCipher.decode("");
                                String logMsg = logPrefix + message;
                            }
                            currentBest = candidate;
                            break;
                        }
                        if (isLogEnabled()) {
                            String desc = describeLoader(candidate.loader);
                            String channelName = candidate.loader.getSourceId();
                            String message = StringCipher.decode("")
                                    + channelName
                                    + StringCipher.decode("")
                                    + order
                                    + StringCipher.decode("")
                                    + desc;
                            String logMsg = logPrefix + message;
                        }
                        currentOrder = order;
                        continue;
                    }
                    if (isLogEnabled()) {
                        String channelName = candidate.loader.getSourceId();
                        String message = StringCipher.decode("")
                                + channelName
                                + StringCipher.decode("")
                                + order
                                + StringCipher.decode("");
                        String logMsg = logPrefix + message;
                    }
                } else if (isLogEnabled()) {
                    String channelName = candidate.loader.getSourceId();
                    String message = StringCipher.decode("")
                            + channelName
                            + StringCipher.decode("")
                            + order
                            + StringCipher.decode("");
                    String logMsg = logPrefix + message;
                }
                currentOrder = order;
                hasCurrent = true;
            }
            if (currentBest != null) {
                AdLoader loader2 = currentBest.loader;
                stopped.set(true);
                String channelName = loader2.getSourceId();
                String message = sourceName
                        + StringCipher.decode("")
                        + channelName
                        + StringCipher.decode("")
                        + loader2.priority
                        + StringCipher.decode("")
                        + loader2.getAdInfo()
                        + StringCipher.decode("");
                String logMsg = logPrefix + message;
                AdLoader next;
                for (AdLoader o = host.firstLoader; o != null; o = next) {
                    next = o.getNextLoader();
                    if (!o.isLoading()) {
                        host.skipLoader(o, true);
                        if (isLogEnabled()) {
                            String extra = o.getSourceId();
                            String extra1 = String.valueOf(o.priority);
                            String message1 = StringCipher.decode("")
                                    + extra
                                    + StringCipher.decode("")
                                    + extra1
                                    + StringCipher.decode("");
                            logMsg = logPrefix + message1;
                        }
                    }
                }
            }
            return currentBest != null;
        }
        if (isLogEnabled()) {
            String message = StringCipher.decode("")
                    + channel
                    + StringCipher.decode("");
            String logMsg = logPrefix + message;
        }
        return true;
    }


}
