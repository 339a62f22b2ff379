package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractLookaheadIterator<T> implements Iterator<T> {

    public boolean hasNextValue;
    public T nextValue;
    public boolean hasComputed;

    @Override
    public boolean hasNext() {
        if (!this.hasComputed) {
            computeNext();
            this.hasComputed = true;
        }
        return this.hasNextValue;
    }

    @Override
    public T next() {
        if (!this.hasComputed) {
            hasNext();
        }
        if (!this.hasNextValue) {
            throw new NoSuchElementException();
        }
        T result = this.nextValue;
        computeNext();
        if (!this.hasNextValue) {
            // A clean ending. Avoid holding a reference to the last value.
            this.nextValue = null;
        }
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }

    public abstract void computeNext();
}
