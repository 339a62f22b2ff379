package unnamed;

/**
 * What an ad network adapter records of its ad's show: whether it was shown, cached and reported,
 * and the ad session it was shown in.
 */
public class AdShowRecord {

    private boolean shown;
    private boolean cached;
    private boolean reported;
    private boolean enabled = true;
    private String sessionId;

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** Whether the show is still to be reported. */
    public boolean isReportEnabled() {
        return enabled && !reported;
    }

    public boolean getTrackingFlag() {
        return isReportEnabled();
    }
}
