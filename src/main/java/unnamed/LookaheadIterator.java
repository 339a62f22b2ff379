package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator that computes its next element ahead: {@link #computeNext()} sets {@code hasNext}
 * and {@code next}; {@code initialized} is false on the first call only.
 */
public abstract class LookaheadIterator<T> implements Iterator<T> {
    public T next;
    public boolean hasNext;
    public boolean initialized;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (!initialized) {
            computeNext();
            initialized = true;
        }
        return hasNext;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        T result = next;
        computeNext();
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
