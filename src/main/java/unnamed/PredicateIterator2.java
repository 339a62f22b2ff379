package unnamed;

public class PredicateIterator2<T> extends AbstractLookaheadIterator<T> {

    private final PeekableIterator<? extends T> source;
    private final IndexedPredicate<? super T> predicate;

    public PredicateIterator2(
            PeekableIterator<? extends T> source, IndexedPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        hasNextValue = source.hasNext() && predicate.test(source.peek(), (nextValue = source.next()));
    }
}
