package unnamed;

public class TransformedIntIterator extends PrimitiveIterators.IntIterator {
    private final LongToIntMapper mapper;
    private final PrimitiveIterators.LongIterator source;

    public TransformedIntIterator(PrimitiveIterators.LongIterator source, LongToIntMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public int nextInt() {
        return mapper.applyAsInt(source.nextLong());
    }
}
