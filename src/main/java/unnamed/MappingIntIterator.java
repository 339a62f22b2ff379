package unnamed;

import java.util.Iterator;

public class MappingIntIterator<T> extends PrimitiveIterators.IntIterator {
    private final Iterator<? extends T> source;
    private final IntMapper<? super T> mapper;

    public MappingIntIterator(Iterator<? extends T> source, IntMapper<? super T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public int nextInt() {
        return this.mapper.applyAsInt(this.source.next());
    }
}
