package unnamed;

public interface IntSink {
    void accept(int arg);

    public class IntSinks {
        private IntSinks() {
        }

        public static IntSink andThen(final IntSink first, final IntSink second) {
            return new IntSink() {
                @Override
                public void accept(int arg) {
                    first.accept(arg);
                    second.accept(arg);
                }
            };
        }

        public static IntSink withErrorFallback(final ErrorConsumer<Throwable> onError, final IntSink sink) {
            return new IntSink() {
                @Override
                public void accept(int arg) {
                    try {
                        onError.accept(arg);
                    } catch (Throwable e) {
                        if (sink != null) {
                            sink.accept(arg);
                        }
                    }
                }
            };
        }

        public static IntSink ignoreErrors(ErrorConsumer<Throwable> onError) {
            return withErrorFallback(onError, null);
        }
    }
}
