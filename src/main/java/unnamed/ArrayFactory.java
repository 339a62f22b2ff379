package unnamed;

public interface ArrayFactory<R> {
    R apply(int value);
}
