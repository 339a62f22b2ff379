package unnamed;

public interface IntArgFunction<R> {
    R apply(int value);
}
