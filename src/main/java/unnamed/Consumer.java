package unnamed;

public interface Consumer {
    void accept(long in);

    public class Consumers {
        private Consumers() {
        }

        public static Consumer orElse(final ThrowingConsumer<Throwable> consumer, final Consumer ifError) {
            return new Consumer() {
                @Override
                public void accept(long t) {
                    try {
                        consumer.accept(t);
                    } catch(Throwable ex) {
                        if(ifError != null) {
                            ifError.accept(t);
                        }
                    }
                }
            };
        }

        public static Consumer andThen(final Consumer first, final Consumer then) {
            return new Consumer() {
                @Override
                public void accept(long t) {
                    first.accept(t);
                    then.accept(t);
                }
            };
        }

        public static Consumer ignoreErrors(final ThrowingConsumer<Throwable> consumer) {
            return orElse(consumer, null);
        }
    }
}
