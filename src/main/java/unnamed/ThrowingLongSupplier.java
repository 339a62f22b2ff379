package unnamed;

public interface ThrowingLongSupplier<E extends Throwable> {

    long get() throws E;
}
