package unnamed;

public interface ErrorConsumer<E extends Throwable> {
    void accept(int value) throws E;
}
