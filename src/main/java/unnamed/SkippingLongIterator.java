package unnamed;

public class SkippingLongIterator extends PrimitiveIterators.LongIterator {
    private final PrimitiveIterators.LongIterator source;
    private final int skipCount;

    public SkippingLongIterator(PrimitiveIterators.LongIterator source, int skipCount) {
        this.source = source;
        this.skipCount = skipCount;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public long nextLong() {
        long result = this.source.nextLong();

        for(int i = 1; i < this.skipCount && this.source.hasNext(); ++i) {
            this.source.nextLong();
        }

        return result;
    }
}
