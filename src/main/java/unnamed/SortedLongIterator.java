package unnamed;

import java.util.Arrays;

public class SortedLongIterator
  extends Iterators.LongIterator {

  private final PrimitiveIterators.LongIterator iterator;

  private long[] data;

  private int index;

  public SortedLongIterator(PrimitiveIterators.LongIterator iterator) {
    this.iterator = iterator;
    this.index = 0;
  }

  @Override
  public void computeNext() {
    if (!computed) {
      data = PrimitiveArrays.toLongArray(iterator);
      Arrays.sort(data);
    }
    boolean hasNext = index < data.length;
    hasNextValue = hasNext;
    if (hasNext) {
      nextValue = data[index++];
    }
  }

}
