package unnamed;

/**
 * How the request executor sends: the socket timeout and how many times a timed-out request is
 * retried.
 */
public class RequestSettings {

    private final int timeoutMs;
    private final int maxRetries;

    public RequestSettings(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int getMaxRetries() {
        return maxRetries;
    }
}
