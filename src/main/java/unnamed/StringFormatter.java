package unnamed;

import java.util.Locale;

/** Log message formatting. */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String format(String message, Object... args) {
        return String.format(Locale.ENGLISH, message, args);
    }
}
