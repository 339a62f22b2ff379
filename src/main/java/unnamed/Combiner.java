package unnamed;

public interface Combiner<F, S, R> {
    R apply(F first, S second);
}
