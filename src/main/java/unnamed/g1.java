package unnamed;

/**
 * A consumer whose accept may throw (ValueConsumer.Consumers wraps it).
 */
public interface g1<T, E extends Throwable> {

    void accept(T t) throws E;
}
