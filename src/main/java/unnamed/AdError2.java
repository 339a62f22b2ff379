package unnamed;

/**
 * An error of an ad, with its code and message.
 */
public class AdError2 {
    private final int code;
    private final String message;

    public AdError2(String message) {
        this(-1, message);
    }

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }
}
