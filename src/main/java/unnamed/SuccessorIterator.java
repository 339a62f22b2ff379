package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.UnmodifiableIterator;

import java.util.NoSuchElementException;

@GwtCompatible
public abstract class SuccessorIterator<T> extends UnmodifiableIterator<T> {
    private T current;

    public SuccessorIterator(T firstOrNull) {
        current = firstOrNull;
    }

    public abstract T computeNext(T previous);

    @Override
    public final boolean hasNext() {
        return current != null;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        try {
            return current;
        } finally {
            current = computeNext(current);
        }
    }

}
