package unnamed;

import android.os.SystemClock;

public class StageTimer {
    private long requestStart;
    private long requestEnd;
    private long loadStart;
    private long loadEnd;
    private long prepareStart;
    private long prepareEnd;
    private long decodeStart;
    private long decodeEnd;
    private long renderStart;
    private long renderEnd;
    private long displayStart;
    private long displayEnd;
    private long resumeStart;
    private long resumeEnd;
    private long overrideTime;
    private long startTime;
    private long firstByteTime;
    private long finishTime;

    public long getOverrideTime() {
        return overrideTime;
    }

    public void setOverrideTime(long overrideTime) {
        this.overrideTime = overrideTime;
    }

    public long getTimeToFirstByte() {
        long firstByteDelta = firstByteTime - startTime;
        if (firstByteDelta <= 0) {
            firstByteDelta = finishTime - startTime;
        }
        return Math.max(0, firstByteDelta);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getResponseEnd() {
        return firstByteTime != 0 ? firstByteTime : finishTime;
    }

    public long getRequestDuration() {
        return Math.max(0, requestEnd - requestStart);
    }

    public long getLoadDuration() {
        return Math.max(0, loadEnd - loadStart);
    }

    public long getPrepareDuration() {
        return Math.max(0, prepareEnd - prepareStart);
    }

    public long getDecodeDuration() {
        return Math.max(0, decodeEnd - decodeStart);
    }

    public long getRenderDuration() {
        return Math.max(0, renderEnd - renderStart);
    }

    public long getDisplayDuration() {
        return Math.max(0, displayEnd - displayStart);
    }

    public long getResumeDuration() {
        return Math.max(0, resumeEnd - resumeStart);
    }

    public void markStart() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void markRequestStart() {
        requestStart = SystemClock.elapsedRealtime();
    }

    public void markRequestEnd() {
        requestEnd = SystemClock.elapsedRealtime();
    }

    public void markLoadStart() {
        loadStart = SystemClock.elapsedRealtime();
    }

    public void markLoadEnd() {
        loadEnd = SystemClock.elapsedRealtime();
    }

    public void markPrepareStart() {
        prepareStart = SystemClock.elapsedRealtime();
    }

    public void markPrepareEnd() {
        prepareEnd = SystemClock.elapsedRealtime();
    }

    public void markDecodeStart() {
        decodeStart = SystemClock.elapsedRealtime();
    }

    public void markDecodeEnd() {
        decodeEnd = SystemClock.elapsedRealtime();
    }

    public void markRenderStart() {
        renderStart = SystemClock.elapsedRealtime();
    }

    public void markRenderEnd() {
        renderEnd = SystemClock.elapsedRealtime();
    }

    public void markFirstByte() {
        firstByteTime = SystemClock.elapsedRealtime();
    }

    public void markDisplayStart() {
        displayStart = SystemClock.elapsedRealtime();
    }

    public void markDisplayEnd() {
        displayEnd = SystemClock.elapsedRealtime();
    }

    public void markResumeStart() {
        resumeStart = SystemClock.elapsedRealtime();
    }

    public void markResumeEnd() {
        resumeEnd = SystemClock.elapsedRealtime();
    }

    public void markFinish() {
        finishTime = SystemClock.elapsedRealtime();
    }
}
