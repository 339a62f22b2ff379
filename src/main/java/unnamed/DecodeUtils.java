package unnamed;

/**
 * The code's hidden strings (native ad texts). Returns its argument unchanged: nothing is decoded
 * and no plain text or key stands in its place.
 */
public final class DecodeUtils {

    private DecodeUtils() {
    }

    public static String decode(String value) {
        return value;
    }
}
