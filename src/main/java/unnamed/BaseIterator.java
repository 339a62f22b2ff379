package unnamed;

import java.util.Iterator;

/** A read-only iterator whose subclasses compute each element in {@link #computeNext()}. */
public abstract class BaseIterator<T> implements Iterator<T> {

    /** The next element; called only when {@link #hasNext()} is true. */
    public abstract T computeNext();

    @Override
    public T next() {
        return computeNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
