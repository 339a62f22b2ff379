package unnamed;

public class ObservingLongIterator extends PrimitiveIterators.LongIterator {
   private final PrimitiveIterators.LongIterator source;
   private final Consumer consumer;

   public ObservingLongIterator(PrimitiveIterators.LongIterator source, Consumer consumer) {
      this.source = source;
      this.consumer = consumer;
   }

   @Override
   public boolean hasNext() {
      return this.source.hasNext();
   }

   @Override
   public long nextLong() {
      long next = this.source.nextLong();
      this.consumer.accept(next);
      return next;
   }
}
