package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.tools.base.ui.WiFiProgressBar;

public class ProgressTracker {

    private static final int PROGRESS_STEP = 5;
    private static final int MAX_PROGRESS = 10000;

    private static ProgressHandler handler;
    private static int progress;

    private static ProgressTracker instance;

    private static final int MSG_UPDATE = 4;

    private Listener listener;

    public static ProgressHandler getHandler() {
        return handler;
    }

    public static int getProgress() {
        return progress;
    }

    public static int setProgress(int progress) {
        ProgressTracker.progress = progress;
        return progress;
    }

    public static ProgressTracker getInstance() {
        if (instance == null) instance = new ProgressTracker();
        if (handler == null) handler = new ProgressHandler();
        return instance;
    }

    public ProgressTracker setListener(Listener listener) {
        this.listener = listener;
        handler.setListener(listener);
        return this;
    }

    public ProgressTracker onProgress(Listener listener) {
        return setListener(listener);
    }

    /** Sets the listener that reset() tells of the end; null: nobody is told. */
    public void setFinishListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.sendEmptyMessage(MSG_UPDATE);
    }

    public void reset(WiFiProgressBar progressBar) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (listener != null) {
            listener.onProgress(MAX_PROGRESS);
            listener = null;
        }
        progress = 0;
        if (progressBar != null) progressBar.setProgress(MAX_PROGRESS);
    }

    public interface Listener {
        void onProgress(int progress);
    }

    public static class ProgressHandler extends Handler {

        private Listener listener;

        private ProgressHandler() {
            super();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_UPDATE:
                    if (getProgress() > MAX_PROGRESS - PROGRESS_STEP) {
                        getInstance().reset(null);
                        return;
                    }
                    ProgressTracker.setProgress(getProgress() + PROGRESS_STEP);

                    listener.onProgress(getProgress());

                    getHandler().sendEmptyMessageDelayed(MSG_UPDATE, PROGRESS_STEP);
                    break;
            }
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }
    }

}
