package unnamed;

/**
 * Represents a function that accepts two {@code int}-valued arguments and
 * produces a result.
 *
 * @param <R> the type of the result of the function
 */
public interface IntPairFunction<R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param i1 the first function argument
     * @param i2 the second function argument
     * @return the function result
     */
    R apply(int i1, int i2);

    class IntPairFunctions {
        private IntPairFunctions() {
        }

        /** Wraps a single-argument function; the first argument is ignored. */
        public static <R> IntPairFunction<R> fromSecondArgument(IntArgFunction<? extends R> fun) {
            ObjectUtils.requireNonNull(fun);

            return new IntPairFunction<R>() {

                @Override
                public R apply(int i1, int i2) {
                    return fun.apply(i2);
                }
            };
        }
    }
}
