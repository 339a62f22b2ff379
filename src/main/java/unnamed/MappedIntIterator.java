package unnamed;

public class MappedIntIterator extends Iterators.IntIterator {

  private final PrimitiveIterators.IntIterator iterator;

  private final IntCombiner mapFunction;

  public MappedIntIterator(PrimitiveIterators.IntIterator iterator,
                           IntCombiner mapFunction) {
    this.iterator = iterator;
    this.mapFunction = mapFunction;
  }

  @Override
  public void computeNext() {
    boolean isNext = iterator.hasNext();
    hasNextValue = isNext;
    if (isNext) {
      int object = iterator.next();
      if (computed) {
        nextValue = mapFunction.combine(nextValue, object);
      } else {
        nextValue = object;
      }
    }
  }

}
