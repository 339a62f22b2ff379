package unnamed;

public class LimitingIntIterator extends PrimitiveIterators.IntIterator {



  private final PrimitiveIterators.IntIterator source;

  private final long limit;

  private long consumed;


  public LimitingIntIterator(PrimitiveIterators.IntIterator source, long limit) {
    this.source = source;
    this.limit = limit;
    this.consumed = 0;
  }

  @Override
  public boolean hasNext() {
    // skip elements of the source until limit of them have been consumed
    while (source.hasNext() && consumed != limit) {
      source.nextInt();
      consumed++;
    }

    return source.hasNext();
  }

  @Override
  public int nextInt() {
    return source.nextInt();
  }
}
