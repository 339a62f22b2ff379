package unnamed;

public interface ThrowingConsumer<E extends Throwable> {
    void accept(long value) throws E;
}
