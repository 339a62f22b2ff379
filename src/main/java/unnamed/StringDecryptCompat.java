package unnamed;

/**
 * The code's hidden strings (ad report urls and keys). Returns its argument unchanged: nothing is
 * decoded and no plain text or key stands in its place.
 */
public final class StringDecryptCompat {

    private StringDecryptCompat() {
    }

    public static String decrypt(String value) {
        return value;
    }
}
