package unnamed;

public class MappedIterator<T, R> extends BaseIterator<R> {
   private final PeekableIterator<? extends T> source;
   private final IndexedMapper<? super T, ? extends R> function;

   public MappedIterator(PeekableIterator<? extends T> source, IndexedMapper<? super T, ? extends R> function) {
      this.source = source;
      this.function = function;
   }

   @Override
   public boolean hasNext() {
      return this.source.hasNext();
   }

   @Override
   public R computeNext() {
      return this.function.apply(this.source.peek(), this.source.next());
   }
}
