package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Stands between a toast and its handler: a toast whose window is gone (BadTokenException on
 * Android 7.1) is dropped instead of crashing the app.
 */
class HandlerProxy extends Handler {

    private final Handler target;

    HandlerProxy(Handler target) {
        super(target.getLooper());
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            target.handleMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
