package unnamed;

import java.util.function.LongPredicate;

/**
 * An iterator that yields elements of a backing iterator as long as the predicate holds;
 * iteration ends at the first element that fails it.
 */
public class FilteringLongIterator extends Iterators.LongIterator {

  private final PrimitiveIterators.LongIterator source;

  private final LongPredicate predicate;

  public FilteringLongIterator(PrimitiveIterators.LongIterator source, LongPredicate predicate) {
    this.source = source;
    this.predicate = predicate;
  }

  @Override
  public void computeNext() {
    hasNextValue = source.hasNext() && predicate.test(nextValue = source.next());
  }
}
