package unnamed;

/**
 * The code's hidden strings (request log lines). Returns its argument unchanged: nothing is
 * decoded and no plain text or key stands in its place.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
