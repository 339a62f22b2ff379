package unnamed;

/**
 * Told when the app that an ad offers has been downloaded (whether it succeeded, and its url).
 */
public interface AdDownloadListener {

    void onDownloadComplete(boolean success, String url);
}
