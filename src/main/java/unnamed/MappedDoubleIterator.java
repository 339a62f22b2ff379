package unnamed;

public class MappedDoubleIterator extends PrimitiveIterators.DoubleIterator {
   private final PrimitiveIterators.IntIterator source;
   private final DoubleMapper mapper;

   public MappedDoubleIterator(PrimitiveIterators.IntIterator source, DoubleMapper mapper) {
      this.source = source;
      this.mapper = mapper;
   }

   @Override
   public boolean hasNext() {
      return this.source.hasNext();
   }

   @Override
   public double nextDouble() {
      return this.mapper.apply(this.source.nextInt());
   }
}
