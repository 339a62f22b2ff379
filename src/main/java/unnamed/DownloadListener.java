package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Listens to the download of the app that a Pangle ad offers, for the loader of that ad.
 */
public class DownloadListener implements TTAppDownloadListener {

    private final AdNetworkAdapter loader;

    public DownloadListener(AdNetworkAdapter loader) {
        this.loader = loader;
    }
}
