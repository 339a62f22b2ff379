/*
 * Load outcome callback plus shared integer states, from idle to closed.
 */
package unnamed;

public interface LoadCallback {

     int STATE_IDLE = 0;
     int STATE_LOADED = 1;
     int STATE_FAILED = 2;
     int STATE_SHOWN = 3;
     int STATE_CLOSED = 4;

    void onSuccess();
    void onError(int i);

}
