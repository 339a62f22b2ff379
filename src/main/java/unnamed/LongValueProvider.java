package unnamed;

public interface LongValueProvider {

    long getValue();

    class Providers {

        private Providers() {
        }

        public static LongValueProvider ofError(final ThrowingLongSupplier<Throwable> throwingLongSupplier) {
            return orDefault(throwingLongSupplier, 0L);
        }

        public static LongValueProvider orDefault(final ThrowingLongSupplier<Throwable> throwingLongSupplier, final long j) {
            return new LongValueProvider() {
                @Override
                public long getValue() {
                    try {
                        return throwingLongSupplier.get();
                    } catch (Throwable th) {
                        return j;
                    }
                }
            };
        }
    }
}
