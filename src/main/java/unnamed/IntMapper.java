package unnamed;

public interface IntMapper<T> {
    int applyAsInt(T value);
}
