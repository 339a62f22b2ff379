package unnamed;

public interface AdResultCallback {

    void onStateChanged(int state);

    void onProgress(int progress);

    void onError(int state);
}
