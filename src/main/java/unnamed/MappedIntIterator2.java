package unnamed;

public class MappedIntIterator2 extends PrimitiveIterators.IntIterator {
    private final IntMapper mapper;
    private final PrimitiveIterators.IntIterator source;

    public MappedIntIterator2(PrimitiveIterators.IntIterator source, IntMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public int nextInt() {
        return mapper.applyAsInt(source.nextInt());
    }
}
