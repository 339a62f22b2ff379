package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdWaterfallPresenter implements AdLoadCallback2 {
    private final WrappedAdNode config;
    private final AtomicBoolean loadStarted;
    private final String slotId;
    private final String sourceId;

    public AdWaterfallPresenter(WrappedAdNode config) {
        this.config = config;
        this.loadStarted = new AtomicBoolean(false);
        this.slotId = config.slotId;
        this.sourceId = config.sourceId;
    }

    // 按广告源类型收集各loader的最高价格
    private Map<String, Double> collectBestPrices() {
        Map<String, Double> bestPrices = new HashMap<>();
        AdLoader current = config.headLoader;

        while (current != null) {
            if (current.isLoadSucceed() || current.isLoadFailed()) {
                String tag = current.getSource().getSourceType();

                double price;
                if (current.isBidding() || current.hasPrice) {
                    price = current.getPrice();
                } else {
                    price = -1d;
                }

                if (!bestPrices.containsKey(tag)) {
                    bestPrices.put(tag, price);
                } else {
                    Double existing = bestPrices.get(tag);
                    if (existing == null) {
                        existing = -1d;
                    }

                    if (price > existing) {
                        bestPrices.put(tag, price);
                    }
                }
            }

            current = current.getNextLoader();
        }

        return bestPrices;
    }


    private void postBidResults(Map bestPrices, Boolean success) {
        String text = sourceId + StringDecryptor.decrypt("");

        AsyncExecutor.post(() -> reportAndHandle(bestPrices));
    }

    private void notifyLoadResult(boolean success) {
        if (config.getAdHandler() != null) {
            config.getAdHandler().reportLoadResult(config.positionId, success);
        }
    }

    private void reportAndHandle(Map bestPrices) {
        notifyLoadResult(StrategyConfig.create(
            config.adSourceId, config.bidToken, config.getSlotIndex()));
        config.distributePrices(bestPrices, config.handler);
        new XYAdHandler.Notifier(config.adHandler).notifyResult();
        AsyncExecutor.post(this::onAdFailed);
    }

    private void markLoadedAndRequest() {
        config.loaded = true;
        String text = sourceId + StringDecryptor.decrypt("");

        startBidding();
    }

    @Override
    public void onAdReady() {
        AdLoader first = config.getFirstLoader();
        config.hasFallback = first != null;
        if (!config.hasFallback) {
            config.clearHeadLoader(true);

        }

        config.loadNext();
    }

    @Override
    public Runnable getRetryTask() {
        return this::markLoadedAndRequest;
    }

    @Override
    public void startBidding() {
        Map bestPrices = collectBestPrices();
        // 使用CAS操作确保只启动一次竞价
        if (!loadStarted.compareAndSet(false, true)) {
            return;
        }

        // 创建带有超时保护的BidTask
        BidResultCallback<Boolean> bidCallback =  bidResult ->
            postBidResults(bestPrices, bidResult);

        BidTask task = new BidTask<>(bidCallback);
        TimeoutTask<Boolean> timeoutTask = new TimeoutTask<>(task, 60, Boolean.FALSE);

        // 检查是否禁用竞价
        if (AdConfigManager.isBiddingDisabled()) {
            timeoutTask.complete(Boolean.TRUE);
        } else {
            // 设置超时处理
            timeoutTask.setTimeoutAction(() ->
                StrategyManager.getInstance().removeCallback(timeoutTask));
            StrategyManager.getInstance().addCallback(timeoutTask);
        }
    }

    @Override
    public boolean canProceed() {
        if (config.handler == null) {
            // 如果处理器为空，跳过竞价步骤
            config.skipBidding = true;
            config.bidFinished = true;
        } else {
            String text = sourceId + StringDecryptor.decrypt("");

        }

        if (config.isEmpty()) {
            String text = sourceId + StringDecryptor.decrypt("");

            startBidding();
            return false;
        }
        return true;
    }

    @Override
    public void onAdFailed() {
        // 优先通过handler处理
        if (config.handler != null) {
            config.handler.onFinish();
            return;
        }

        String text = sourceId + StringDecryptor.decrypt("");

        // 确保标记为没有fallback
        config.hasFallback = false;
        // 根据启用状态决定下一步操作
        if (config.enabled) {

            config.loadNext();

        } else {

            config.loadFirst();

        }
    }

    @Override
    public void onAdDismissed() {
        if (!config.started) {
            config.started = true;
            String text = sourceId + StringDecryptor.decrypt("");

            startBidding();
        }
    }
}
