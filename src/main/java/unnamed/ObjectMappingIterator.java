package unnamed;

public class ObjectMappingIterator<R> extends BaseIterator<R> {
    private final ArrayFactory<? extends R> mapper;
    private final PrimitiveIterators.IntIterator iterator;

    public ObjectMappingIterator(PrimitiveIterators.IntIterator iterator, ArrayFactory<? extends R> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public R computeNext() {
        return mapper.apply(iterator.nextInt());
    }
}
