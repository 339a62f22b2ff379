/*
 * Wraps a long iterator and turns each long into an R with the transformer as it is pulled;
 * hasNext just asks the wrapped iterator.
 */
package unnamed;

public class TransformingIterator<R> extends BaseIterator<R> {

    private final PrimitiveIterators.LongIterator iterator;
    private final Transformer<? extends R> transformer;

    public TransformingIterator(PrimitiveIterators.LongIterator iterator, Transformer<? extends R> transformer) {
        this.iterator = iterator;
        this.transformer = transformer;
    
    }

    @Override
    public boolean hasNext() {
    
        return iterator.hasNext();
    }

    @Override
    public R computeNext() {
        // Each call takes exactly one long from the wrapped iterator.
        return transformer.apply(iterator.nextLong());
    }
}
