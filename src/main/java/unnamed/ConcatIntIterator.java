package unnamed;

public class ConcatIntIterator extends PrimitiveIterators.IntIterator {
    private final PrimitiveIterators.IntIterator first;
    private final PrimitiveIterators.IntIterator second;
    private boolean firstActive;

    public ConcatIntIterator(PrimitiveIterators.IntIterator first, PrimitiveIterators.IntIterator second) {
        this.first = first;
        this.second = second;
        this.firstActive = true;
    }

    @Override
    public boolean hasNext() {
        if (this.firstActive) {
            if (this.first.hasNext()) {
                return true;
            }

            this.firstActive = false;
        }

        return this.second.hasNext();
    }

    @Override
    public int nextInt() {
        return (this.firstActive ? this.first : this.second).nextInt();
    }
}
