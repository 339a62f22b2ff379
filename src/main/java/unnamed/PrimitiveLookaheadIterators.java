package unnamed;

import java.util.NoSuchElementException;

/** Primitive iterators that compute their next element ahead, as {@link LookaheadIterator} does. */
public final class PrimitiveLookaheadIterators {
    private PrimitiveLookaheadIterators() {
    }

    public abstract static class OfLong extends PrimitiveIterators.LongIterator {
        public long next;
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
        public long nextLong() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            long result = next;
            computeNext();
            return result;
        }
    }
}
