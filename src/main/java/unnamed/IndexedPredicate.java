package unnamed;

import java.util.function.Predicate;

/**
 * Represents a predicate of {@code(index, value)} arguments.
 */
public interface IndexedPredicate<T> {

    /**
     * Returns {@code true} if the input arguments match the predicate, otherwise {@code false}.
     *
     * @param index the index of input value
     * @param v     the input value
     * @return {@code true} if the input arguments match the predicate, otherwise {@code false}
     */
    boolean test(int index, T v);

    class IndexedPredicates {

        private IndexedPredicates() {
        }

        /**
         * Returns a new {@link IndexedPredicate} instance using the given {@link Predicate} instance.
         *
         * @param predicate a{@link Predicate} instance
         * @return a new{@link IndexedPredicate} instance
         */
        public static <T> IndexedPredicate<T> of(Predicate<? super T> predicate) {
            ObjectUtils.requireNonNull(predicate);
            return new IndexedPredicate<T>() {
                @Override
                public boolean test(int index, T v) {
                    return predicate.test(v);
                }
            };
        }

    }
}
