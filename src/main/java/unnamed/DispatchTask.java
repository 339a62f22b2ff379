/*
 * When run, reads the owner's callback at that moment and reports an error for the stored
 * position. Does nothing if no callback is set.
 */
package unnamed;

public class DispatchTask implements Runnable {

    public final AdDispatcher owner;
    public final int position;

    public DispatchTask(AdDispatcher owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        DispatchCallback callback = owner.callback;
        if (callback != null) {
            callback.onError(position);
        }
    }
}
