package unnamed;

public class FilteringIterator3 extends Iterators.DoubleIterator {

    private final PrimitiveIterators.DoubleIterator source;
    private final ItemPredicate predicate;

    public FilteringIterator3(
            PrimitiveIterators.DoubleIterator source, ItemPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        hasNextValue = source.hasNext() && predicate.test(nextValue = source.next());
    }
}
