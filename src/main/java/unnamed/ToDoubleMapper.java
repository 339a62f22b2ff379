package unnamed;

public interface ToDoubleMapper<T> {
    double toDouble(T value);

}
