package unnamed;

public interface IntLongConsumer {
    void accept(int index, long val);

    public static class IntLongConsumers {

        private IntLongConsumers() {
        }

        public static IntLongConsumer of(final IntSink intSink, final Consumer consumer) {
            return new IntLongConsumer() {
                @Override
                public void accept(int key, long value) {
                    if (intSink != null) {
                        intSink.accept(key);
                    }
                    if (consumer != null) {
                        consumer.accept(value);
                    }
                }
            };
        }

        public static IntLongConsumer andThen(final IntLongConsumer intLongConsumer1, final IntLongConsumer intLongConsumer2) {
            return new IntLongConsumer() {
                @Override
                public void accept(int k, long v) {
                    intLongConsumer1.accept(k, v);
                    intLongConsumer2.accept(k, v);
                }
            };
        }
    }
}
