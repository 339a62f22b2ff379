package unnamed;

import com.kwad.sdk.api.KsNativeAd;

/**
 * A Kuaishou native ad for the app to lay out.
 */
public class AdWrapper2 extends AdContainerView<KsNativeAd> {

    public AdWrapper2(KsNativeAd ad, AdListener listener) {
        super(ad, listener);
    }
}
