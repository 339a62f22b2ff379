package unnamed;

public class DelayedCheck {

    /**
     * When supported, waits five seconds and reports true if Foreground is not active.
     * Otherwise reports false at once.
     */
    public static void runDelayed(ResultCallback callback) {
        if (DeviceUtils.isSupported()) {
            TaskScheduler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!Foreground.isActive()) {
                        callback.onResult(true);
                    } else {
                        callback.onResult(false);
                    }
                }
            }, 5000);
        } else {
            callback.onResult(false);
        }
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }
}
