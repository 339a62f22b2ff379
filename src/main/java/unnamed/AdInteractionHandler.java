package unnamed;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * A Pangle feed ad for the app to lay out, with the loader it came from.
 */
public class AdInteractionHandler extends AdContainerView<TTFeedAd> {

    private final PangleFeedLoader loader;

    public AdInteractionHandler(TTFeedAd ad, AdListener listener, PangleFeedLoader loader) {
        super(ad, listener);
        this.loader = loader;
    }
}
