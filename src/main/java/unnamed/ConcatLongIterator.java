package unnamed;

public class ConcatLongIterator extends PrimitiveIterators.LongIterator {
    private final PrimitiveIterators.LongIterator first;
    private final PrimitiveIterators.LongIterator second;
    private boolean firstActive;

    public ConcatLongIterator(
        PrimitiveIterators.LongIterator first, PrimitiveIterators.LongIterator second) {
        this.first = first;
        this.second = second;
        firstActive = true;
    }

    @Override
    public boolean hasNext() {
        if (firstActive) {
            if (first.hasNext()) {
                return true;
            } else {
                firstActive = false;
            }
        }
        return second.hasNext();
    }

    @Override
    public long nextLong() {
        return firstActive ? first.nextLong() : second.nextLong();
    }
}
