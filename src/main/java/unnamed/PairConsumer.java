package unnamed;

/**
 * Like {@link Consumer} but for two arguments.
 */
public interface PairConsumer<T, U> {

    /**
     * Performs this operation on the given arguments.
     *
     * @param t the first input argument
     * @param u the second input argument
     */
    void accept(T t, U u);

    public static class PairConsumers {
        private PairConsumers() {
        }

        public static <T, U> PairConsumer<T, U> andThen(PairConsumer<? super T, ? super U> pairConsumer, PairConsumer<? super T, ? super U> pairConsumer2) {
            return new PairConsumer<T, U>() {

                @Override // unnamed.PairConsumer
                public void accept(T t, U u) {
                    pairConsumer.accept(t, u);
                    pairConsumer2.accept(t, u);
                }
            };
        }
    }
}
