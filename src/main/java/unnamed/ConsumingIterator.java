package unnamed;

import java.util.Iterator;

public class ConsumingIterator<T> extends BaseIterator<T> {
    private final Iterator<? extends T> source;
    private final ValueConsumer<? super T> action;

    public ConsumingIterator(Iterator<? extends T> source, ValueConsumer<? super T> action) {
        this.source = source;
        this.action = action;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public T computeNext() {
        T next = source.next();
        action.accept(next);
        return next;
    }

}
