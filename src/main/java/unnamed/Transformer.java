package unnamed;

public interface Transformer<R> {
    R apply(long value);
}
