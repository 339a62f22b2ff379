package unnamed;

public interface TypedDoubleConsumer<T> {
    void acceptValue(T t, double d);
}
