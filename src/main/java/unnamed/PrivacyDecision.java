package unnamed;

/**
 * The user's answer to the privacy dialog, handed back to whoever asked for it.
 */
public class PrivacyDecision {

    public interface Listener {
        void onDecided(boolean accepted);
    }

    private final Listener listener;

    public PrivacyDecision(Listener listener) {
        this.listener = listener;
    }

    public void setAccepted(boolean accepted) {
        listener.onDecided(accepted);
    }
}
