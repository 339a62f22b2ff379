package unnamed;

import java.util.Locale;

/** Short number texts for elapsed times. */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /** The value with four significant digits. */
    public static String format(double value) {
        return String.format(Locale.ROOT, "%.4g", value);
    }
}
