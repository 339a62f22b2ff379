package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Stands in for a toast's own handler (see CompatToast): hands each message on to it, and drops
 * the one that fails because the toast's window is already gone (a known fault of Android 7.1).
 */
class HandlerProxy extends Handler {

    private final Handler handler;

    HandlerProxy(Handler handler) {
        super(handler.getLooper());
        this.handler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            handler.handleMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
