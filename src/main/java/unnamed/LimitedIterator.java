package unnamed;

import java.util.Iterator;

public class LimitedIterator<T> extends BaseIterator<T> {
    private final long limit;
    private final Iterator<? extends T> source;
    private long count;

    public LimitedIterator(Iterator<? extends T> source, long limit) {
        this.source = source;

        this.limit = limit;

        this.count = 0L;
    }

    @Override
    public boolean hasNext() {
        return count < limit && source.hasNext();
    }

    @Override
    public T computeNext() {
        ++count;
        return source.next();
    }
}
