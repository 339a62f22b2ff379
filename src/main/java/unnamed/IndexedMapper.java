package unnamed;

public interface IndexedMapper<T, R> {
    R apply(int index, T value);
}
