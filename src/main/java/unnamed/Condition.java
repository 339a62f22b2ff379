package unnamed;

public interface Condition<T> {
    boolean test(T value);
}
