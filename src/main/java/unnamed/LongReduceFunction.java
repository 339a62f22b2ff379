package unnamed;

public interface LongReduceFunction {
    long applyAsLong(long accumulated, long value);
}
