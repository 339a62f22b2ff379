package unnamed;

public class LongMappedIterator extends PrimitiveIterators.LongIterator {
    private final PrimitiveIterators.DoubleIterator iterator;
    private final DoubleToLongMapper mapper;

    public LongMappedIterator(PrimitiveIterators.DoubleIterator iterator, DoubleToLongMapper mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public long nextLong() {
        return mapper.applyAsLong(iterator.nextDouble());
    }

}
