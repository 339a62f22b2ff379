package unnamed;

import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/** Argument and state checks, handed on to Guava's {@link Preconditions}. */
public final class Checks {

    private Checks() {
    }

    @CanIgnoreReturnValue
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    @CanIgnoreReturnValue
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void checkState(boolean expression, Object errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}
