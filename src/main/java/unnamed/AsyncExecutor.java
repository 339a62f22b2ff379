package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class AsyncExecutor {

    private static Handler mainHandler;
    private static HandlerThread workerThread;
    private static Handler workerHandler;


    private static void ensureWorkerHandler() {

        if (workerHandler == null) {
            synchronized (AsyncExecutor.class) {
                if (workerHandler == null) {
                    workerThread = new HandlerThread(StringDecryptor.decrypt(""));
                    workerThread.start();
                    workerHandler = new Handler(workerThread.getLooper());
                }
            }
        }
    }


    public static void cancel(Runnable task) {
        if (task == null) {
            return;
        }

        CallbackRemover.remove(task);
    }


    public static void removeWorkerCallbacks(Runnable task) {
        if (task == null || workerHandler == null) {
            return;
        }

        workerHandler.removeCallbacks(task);
    }


    public static void removeMainCallbacks(Runnable task) {
        if (task == null || mainHandler == null) {
            return;
        }

        mainHandler.removeCallbacks(task);
    }


    public static void post(Runnable task) {
        AsyncExecutor.postOnMain(task, true);
    }

    public static void postOnMain(Runnable task, boolean forceDelay) {
        if (task == null) {
            return;
        }

        if (mainHandler == null) {
            synchronized (AsyncExecutor.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        if (Looper.myLooper() == Looper.getMainLooper() && !forceDelay) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }


    public static void postMainDelayed(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }

        ensureMainHandler();
        mainHandler.postDelayed(task, delayMillis);
    }


    public static void postWorkerDelayed(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }

        ensureWorkerHandler();
        workerHandler.postDelayed(task, delayMillis);
    }


    public static void postDelayed(Runnable task, long delayMillis) {
        postMainDelayed(task, delayMillis);
    }

    public static void runOnMainThread(Runnable task) {
        postOnMain(task, false);
    }

    public static void execute(Runnable task) {
        postWorkerDelayed(task, 0);
    }

    /** Runs the task on the main thread (at once there unless delayed is set) or off it. */
    public static void execute(Runnable task, boolean onWorker) {
        if (onWorker) {
            execute(task);
        } else {
            postOnMain(task, false);
        }
    }

    public static void executeIo(Runnable task) {
        postWorkerDelayed(task, 0);
    }

    public static void runInBackground(Runnable task) {
        postWorkerDelayed(task, 0);
    }

    public static void executeDelayed(Runnable task, long delayMillis) {
        postWorkerDelayed(task, delayMillis);
    }

    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void runOnUiThread(Runnable task) {
        postOnMain(task, false);
    }

    public static void removeCallbacks(Runnable task) {
        cancel(task);
    }
}
