package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * The loading of an ad position's sources: the candidates from its config, sorted and ranked by
 * price, each with its loader.
 */
public interface AdLoadContract {

    void requestAds(AdListListener<List<AdCandidate>> listener);

    void setPositionInfo(String positionId, String logTag);

    void setPositionConfig(PositionConfigBean positionConfig);

    List<AdCandidate> buildAdItems();

    List<AdCandidate> sortAds(List<AdCandidate> items, Comparator<AdCandidate> comparator);

    List<AdCandidate> rankByEcpm(List<AdCandidate> items);

    List<AdCandidate> loadAds(List<AdCandidate> sortedItems);
}
