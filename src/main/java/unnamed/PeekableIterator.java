package unnamed;

import java.util.Iterator;

/** An iterator that tells the index of the element that {@link #next()} returns next. */
public class PeekableIterator<T> implements Iterator<T> {
    private final Iterator<? extends T> source;
    private int index;

    public PeekableIterator(Iterator<? extends T> source) {
        this.source = source;
    }

    /** The index of the next element. */
    public int peek() {
        return index;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public T next() {
        T value = source.next();
        index++;
        return value;
    }
}
