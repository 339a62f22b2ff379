package unnamed;

public class TransformedIntIterator extends IteratorTypes.IntIterator {
    private final LongToIntMapper mapper;
    private final IteratorTypes.LongIterator source;

    public TransformedIntIterator(IteratorTypes.LongIterator source, LongToIntMapper mapper) {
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
