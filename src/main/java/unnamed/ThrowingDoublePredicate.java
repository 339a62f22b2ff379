package unnamed;

/**
 * A predicate on a {@code double} value that may throw an exception.
 */
public interface ThrowingDoublePredicate<E extends Throwable> {
    /**
     * Evaluates this predicate on the given argument.
     *
     * @param value the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    boolean test(double value) throws E;
}
