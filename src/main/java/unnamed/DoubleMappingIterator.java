package unnamed;

public class DoubleMappingIterator extends PrimitiveIterators.DoubleIterator {
    private final IndexedDoubleMapper mapper;
    private final PrimitiveIterators2.SteppedDoubleIterator iterator;

    public DoubleMappingIterator(PrimitiveIterators2.SteppedDoubleIterator iterator, IndexedDoubleMapper mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public double nextDouble() {
        return mapper.apply(iterator.getPosition(), iterator.next());
    }
}
