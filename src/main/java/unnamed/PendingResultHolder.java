package unnamed;

/**
 * Holds a single pending value until it is taken.
 */
public class PendingResultHolder {

    private static PendingResult pendingValue;

    /**
     * Returns the pending value, or {@code null} if there is none, and clears it.
     */
    public static PendingResult takePendingValue() {
        PendingResult v = pendingValue;
        pendingValue = null;
        return v;
    }

    public static void setPendingValue(PendingResult value) {
        pendingValue = value;
    }
}
