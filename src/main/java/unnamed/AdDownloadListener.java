package unnamed;

/** Told when an ad's download has ended. */
public interface AdDownloadListener {
    void onDownloadComplete(boolean success, String url);
}
