package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * The order in which an ad position's loaders load and the choice of the one shown.
 */
public interface AdScheduler {

    void init(String scene, String sdkId, String prefix);

    void setCandidates(List<AdCandidate> candidates);

    void setSourceName(String sourceName);

    void loadNext();

    void load(AdLoader loader, boolean forced);

    boolean isHigherPriority(AdLoader head, AdLoader next);

    String describeLoader(AdLoader loader);

    boolean tryShow(AdLoader loader);

    void onLoadFailed(AdLoader loader, int errorCode);

    void onLoadComplete(AdLoader loader, boolean success);

    boolean isStopped();

    void stop();

    void clear();

    void destroy();
}
