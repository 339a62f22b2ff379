package unnamed;

public interface DownloadTask {
    static final int DEFAULT_MAX_COUNT = 10;

    static final String SPEED_LIMIT = "SpeedLimit";
    int start();

    boolean pause();

    boolean isFinished();

    boolean isCancelled();

    DownloadTask reset();

    boolean isWaiting();

    boolean isPrepared();

    int getId();

    String getUrl();

    boolean cancel();

    String getPath();

    String getFilename();

    boolean isRunning();

    boolean isOverwrite();

    byte getStatus();

    boolean isPaused();

    Throwable getThrowable();

    long getDownloadedBytes();

    DownloadTask setProgressInterval(int track_interval);

    int getMaxRetry();

    long getLastModified();

    int getBlockCount();

    int getRetryCount();

    boolean isLimited();

    boolean isAllowBreakpoint();

    DownloadTask setCallbackTimes(int callbackProgressTimes);

    DownloadTask setMultiThread(boolean multiThread);

    Object getTag();

    DownloadTask setTag(Object tag);

    boolean isQueued();

    Object getDataAt(int index);

    DownloadTask setSpeedLimit(int speedLimit);

    DownloadTask setListener(TaskCallback listener);

    DownloadTask setAutoCallback(boolean autoCallbackToUIThread);

    DownloadTask setAutoRetry(boolean autoRetry);

    interface ValueGetter {
        int getValue();
    }
    TaskEventListener getListener();

    DownloadTask setSerialListener(TaskEventListener serialListener);

    DownloadTask setUrl(String url);

    DownloadTask setTagWithKey(int key, Object tag);

    DownloadTask setFilename(String filename);

    DownloadTask setReferer(String referer);

    DownloadTask setPriority(int priority);

    DownloadTask setFinishListener(TaskCallback listener);

    int getSpeed();

    DownloadTask setHeader(String name, boolean withDefaultValue);

    DownloadTask addHeader(String header, String value);

    String getTargetFilePath();

    boolean containsListener(TaskCallback listener);

    int getCompletedCount();

    ValueGetter getSpeedProvider();

    int getPriorityLevel();

    boolean isDownloading();

    boolean isValid();

    int getProgress();

    int getTotalBytes();

    int getSmallFileSoFarBytes();

    String getStatusText();

    Throwable getErrorCause();

    int getSmallFileTotalBytes();

    int getProgressInterval();

    interface TaskHolder {
        DownloadTask getOrigin();

        Object getPayload();

        void onStart();

        void onRetry();

        void onCompleted();

        void free();

        boolean isAlive();

        boolean addListener(TaskEventListener listener);

        void clearListeners();

        boolean isValid();

        boolean isOver();

        TaskRunner.ErrorType getErrorType();

        void setBlockIndex(int blockIndex);

        int getBlockIndex();

        boolean isBlockDone(int blockId);
    }

    interface TaskListener {
        void onBegin();

        void onPaused();

        void onFinished();
    }


    interface TaskCallback {
        void onTaskChanged(DownloadTask task);
    }
}
