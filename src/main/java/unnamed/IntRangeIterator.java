package unnamed;

public class IntRangeIterator extends PrimitiveIterators.IntIterator {
    private final int end;
    private int current;
    private boolean hasMore;

    public IntRangeIterator(int start, int end) {
        this.end = end;
        this.current = start;
        this.hasMore = start <= end;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public int nextInt() {
        int next = current;
        if (current >= end) {
            hasMore = false;
            return end;
        }
        current += 1;
        return next;
    }

}
