package unnamed;

public class DoubleGenerateIterator extends PrimitiveIterators.DoubleIterator {
    private final DoubleSupplier source;

    public DoubleGenerateIterator(DoubleSupplier source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public double nextDouble() {
        return source.get();
    }
}
