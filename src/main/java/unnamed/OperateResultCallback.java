package unnamed;

/** The server's answer to an operation on a wallpaper (e.g. liking it): whether it succeeded. */
public interface OperateResultCallback {

    void onResult(boolean success);
}
