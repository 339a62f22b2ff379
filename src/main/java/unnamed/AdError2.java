package unnamed;

/**
 * An error of an ad, with its message.
 */
public class AdError2 {
    private final String message;

    public AdError2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
