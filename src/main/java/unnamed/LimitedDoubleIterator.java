package unnamed;

public class LimitedDoubleIterator extends PrimitiveIterators.DoubleIterator {
   private final PrimitiveIterators.DoubleIterator source;
   private final long limit;
   private long count;

   public LimitedDoubleIterator(PrimitiveIterators.DoubleIterator iterator, long limit) {
      this.source = iterator;
      this.limit = limit;
      this.count = 0L;
   }

   @Override
   public boolean hasNext() {
      return this.count < this.limit && this.source.hasNext();
   }

   @Override
   public double nextDouble() {
      ++this.count;
      return this.source.nextDouble();
   }
}
