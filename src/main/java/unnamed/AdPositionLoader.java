/*
 * Turns a position's configured ad sources into ranked candidates, each bound to a loader.
 * requestAds runs the pipeline: buildAdItems wraps each config item, sortAds orders them by eCPM
 * from highest to lowest, rankByEcpm assigns shared ranks, and loadAds asks AdRequestFactory for a
 * loader per candidate and keeps only those that got one. The work runs through
 * AsyncExecutor.runInBackground, and the final list reaches the listener through
 * AsyncExecutor.runOnMainThread. Config and handler come from the constructor or
 * setPositionConfig, and the log tag comes from setPositionInfo.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdPositionLoader implements AdLoadContract {
    public String logTag;
    public String positionId;
    public BaseAdHandler requestContext;
    public boolean preloadEnabled;
    public PositionConfigBean positionConfig;
    public AdLoadCallback callback;

    public AdPositionLoader(BaseAdHandler baseAdHandler, PositionConfigBean positionConfigBean, AdLoadCallback adLoadCallback, boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
        this.positionConfig = positionConfigBean;
        this.requestContext = baseAdHandler;
        this.callback = adLoadCallback;
    }

    // Orders by eCPM, highest first.
    public static final class EcpmComparator implements Comparator<AdCandidate> {

        @Override
        public int compare(AdCandidate first, AdCandidate second) {
            double firstPrice = first.item.getEcpmPrice();
            double secondPrice = second.item.getEcpmPrice();
            // The same object compares as 0; otherwise the prices are compared in reverse, so 5.0
            // against 3.0 becomes Double.compare(3.0, 5.0) = -1 and the 5.0 candidate sorts first.
            if (first == second) {
                return 0;
            }
            return Double.compare(secondPrice, firstPrice);
        }
    }

    @Override
    public void requestAds(@MainThread final AdListListener<List<AdCandidate>> listener) {
        // Candidate building, ranking and loader creation go to a background thread; only the
        // delivery of the result is posted back to the main thread, as the listener's @MainThread
        // annotation asks.
        AsyncExecutor.runInBackground(() -> {
            String s = logTag + StringDecoder.decode("");
            final List<AdCandidate> candidates = buildAdItems();
            // Ranking has to follow sorting: rankByEcpm only raises the rank when a price differs
            // from the one before it, so equal prices must sit next to each other.
            final List<AdCandidate> list = rankByEcpm(sortAds(candidates, new EcpmComparator()));
            String s1 = logTag
                    + StringDecoder.decode("")
                    + list.size();
            final List<AdCandidate> loadAds = loadAds(list);
            AsyncExecutor.runOnMainThread(() -> {
                listener.onResult(loadAds);
            });
        });
    }

    @Override
    public void setPositionInfo(String positionId, String logTag) {
        this.logTag = logTag;
        this.positionId = positionId;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public AdRequestFactory.AdRequestConfig buildRequestConfig() {
        AdRequestFactory.AdRequestConfig adRequestConfig = new AdRequestFactory.AdRequestConfig();
        // The position id, context and handler come from requestContext rather than this loader's
        // own positionId field, and loadAds builds a fresh config on each call.
        adRequestConfig.positionId = this.requestContext.positionId;
        adRequestConfig.preloadEnabled = this.preloadEnabled;
        adRequestConfig.context = this.requestContext.context;
        adRequestConfig.positionConfig = this.positionConfig;
        adRequestConfig.adHandler = this.requestContext.adHandler;
        adRequestConfig.sceneConfig = this.requestContext.configInfo.getSceneConfig();
        adRequestConfig.adConfig = this.requestContext.configInfo.getAdConfig();
        return adRequestConfig;
    }

    @Override
    public List<AdCandidate> sortAds(List<AdCandidate> items, final Comparator<AdCandidate> comparator) {
        // Sorts the given list in place with a new EcpmComparator and returns that same list
        // object.
        Collections.sort(items, new EcpmComparator());
        return items;
    }

    @Override
    public List<AdCandidate> rankByEcpm(List<AdCandidate> items) {
        int currentRank = 0;
        // -999 is the starting value of previous, so the first element opens rank 1 unless its
        // price is exactly -999, which leaves it at rank 0. Ranks are dense: prices 8, 8, 5 give
        // ranks 1, 1, 2.
        double previous = -999;
        for (AdCandidate item : items) {
            double ecpm = item.item.getEcpmPrice();
            if (previous != ecpm) {
                currentRank++;
            }
            item.rank = currentRank;
            previous = ecpm;
            if (Logger4.isEnabled()) {
                String s = logTag
                        + StringDecoder.decode("") + item.item.getAdId()
                        + StringDecoder.decode("") + ecpm
                        + StringDecoder.decode("") + currentRank;

            }
        }
        return items;
    }

    @Override
    public List<AdCandidate> loadAds(final List<AdCandidate> sortedItems) {
        String s = logTag + StringDecoder.decode("");
        final List<AdCandidate> builder = new ArrayList<>();
        final AdConfig.AdSource source = AdSourceManager.getInstance().getPosConfig(requestContext.getSlotIndex());
        // Debug info is only built in debug mode; otherwise null is passed on as the @Nullable
        // listener.
        final AdDebugInfo debugInfo = SdkFacade.isDebugMode() ? new AdDebugInfo() : null;
        final AdReporter reportBuilder = new AdReporter(requestContext.getSceneId());
        final AdRequestFactory.AdRequestConfig config = buildRequestConfig();
        boolean multiSupply = false;
        for (AdCandidate item : sortedItems) {
            final AdRequestFactory.AdLoadOutcome result = createAdLoadOutcome(item.item, source, config, debugInfo);
            // The toast flag is OR-ed across all outcomes, including those without a loader, so at
            // most one toast is shown however many sources set it.
            multiSupply |= result.showToast;
            // A candidate whose factory call gave no loader is left out of the result and is never
            // registered.
            if (result.loader == null) {
                continue;
            }
            // The candidate's rank is copied onto the loader before the loader is registered with
            // the reporter and the handler.
            bindLoader(item, result.loader);
            builder.add(item);
            reportBuilder.addLoader(result.loader);
            requestContext.addLoader(result.loader);
        }
        if (multiSupply) {
            Toast.makeText(SdkFacade.getApplication(), StringDecoder.decode(""),
                    Toast.LENGTH_SHORT).show();
        }
        // The returned list is read-only, keeps the sorted order and may be empty.
        final List<AdCandidate> list = Collections.unmodifiableList(builder);
        if (Logger4.isEnabled() && list.size() > 0) {
            for (final AdCandidate item : list) {
                String s1 = logTag
                        + StringDecoder.decode("")
                        + item.item.getAdId()
                        + StringDecoder.decode("")
                        + item.loader.getSourceName()
                        + StringDecoder.decode("")
                        + item.loader.rank
                        + StringDecoder.decode("");
            }
        }
        logAdItems(list);
        return list;
    }

    public void bindLoader(final AdCandidate item, final AdLoader loader) {
        loader.rank = item.rank;
        item.loader = loader;
    }

    public AdRequestFactory.AdLoadOutcome createAdLoadOutcome(final PositionConfigBean.PositionConfigItem adConfigItem, final AdConfig.AdSource source, final AdRequestFactory.AdRequestConfig config, @Nullable final AdEventListener eventListener) {
        final AdRequestFactory.AdLoadOutcome result = AdRequestFactory.create(config, adConfigItem, source, eventListener);
        // The error message is only read when no loader was created and the message is non-empty.
        if (result.loader == null && !TextUtils.isEmpty(result.errorMessage)) {
            String s = logTag + result.errorMessage;
        }
        return result;
    }

    public void logAdItems(final List<AdCandidate> list) {
        String s = logTag
                + StringDecoder.decode("");
    }

    @Override
    public List<AdCandidate> buildAdItems() {
        List<AdCandidate> entrys = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> items = this.positionConfig.getAdConfig();
        // An empty list comes back when the config has no items. positionConfig itself must be
        // non-null, or this throws a NullPointerException. Candidates keep config order until
        // sortAds runs.
        if (items == null || items.size() <= 0) {
            return entrys;
        }
        AdCandidate entry;
        for (PositionConfigBean.PositionConfigItem item : items) {
            entry = new AdCandidate();
            entry.item = item;
            entrys.add(entry);
        }
        return entrys;
    }

}
