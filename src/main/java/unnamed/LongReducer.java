package unnamed;

public class LongReducer extends Iterators.LongIterator {
    private final PrimitiveIterators.LongIterator source;
    private final long initialValue;
    private final LongReduceFunction reducer;

    public LongReducer(PrimitiveIterators.LongIterator source, long initialValue, LongReduceFunction reducer) {
        this.source = source;
        this.initialValue = initialValue;
        this.reducer = reducer;
    }

    @Override
    public void computeNext() {
        if (!computed) {
            hasNextValue = true;
            nextValue = initialValue;
            return;
        }
        if (hasNextValue = source.hasNext()) {
            long next = source.next();
            nextValue = reducer.applyAsLong(nextValue, next);
        }
    }

}
