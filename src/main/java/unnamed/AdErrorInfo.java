package unnamed;

/**
 * The error of an ad network's load: its code and message.
 */
public class AdErrorInfo {

    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
