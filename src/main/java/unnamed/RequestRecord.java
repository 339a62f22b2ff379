package unnamed;

/**
 * The statistics of one request of the ad layer: when it started and ended, and its result code.
 */
public class RequestRecord {

    private long startTime;
    private long endTime;
    private int resultCode;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getResultCode() {
        return resultCode;
    }
}
