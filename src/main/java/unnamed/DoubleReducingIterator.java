package unnamed;

/**
 * {@code Iterator} that emits the running result of combining elements with a combining function.
 */
public class DoubleReducingIterator extends Iterators.DoubleIterator {

  private final PrimitiveIterators.DoubleIterator source;

  private final DoubleCombiner reducer;

  public DoubleReducingIterator(PrimitiveIterators.DoubleIterator source, DoubleCombiner reducer) {
    this.source = source;
    this.reducer = reducer;
  }

  @Override
  public void computeNext() {
    if (hasNextValue = source.hasNext()) {
      double next = source.nextDouble();
      if (computed) {
        nextValue = reducer.combine(nextValue, next);
      } else {
        nextValue = next;
      }
    }
  }
}
