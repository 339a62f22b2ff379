package unnamed;

public class MappedIntIterator2 extends IteratorTypes.IntIterator {
    private final IntMapper mapper;
    private final IteratorTypes.IntIterator source;

    public MappedIntIterator2(IteratorTypes.IntIterator source, IntMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public int nextInt() {
        return mapper.map(source.nextInt());
    }
}
