package unnamed;

import java.util.Objects;

/**
 * Argument check of ValueConsumer.Consumers.
 */
public final class O000O {

    private O000O() {
    }

    public static <T> T oo00O0O(T value) {
        return Objects.requireNonNull(value);
    }
}
