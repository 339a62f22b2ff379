/*
 * Callback receiving either an error message or an integer progress percentage.
 */
package unnamed;

public interface AdStatusCallback {

    void onError(String msg);

    void onProgress(int percent);
}
