package unnamed;

/**
 * 接收一个对象和一个 long 值的 Consumer
 */
public interface TimestampedConsumer<T> {

    /**
     * Performs this operation on the given arguments.
     *
     * @param t the input argument
     * @param timestamp the long argument
     */
    void accept(T t, long timestamp);

}
