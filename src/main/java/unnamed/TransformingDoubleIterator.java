/*
 * Wraps another double iterator and passes each value through a DoubleTransform as it is pulled,
 * so values are converted lazily, one per nextDouble call, while the wrapped iterator alone
 * decides when iteration ends.
 */
package unnamed;

public class TransformingDoubleIterator extends PrimitiveIterators.DoubleIterator {

    private final PrimitiveIterators.DoubleIterator iterator;
    private final DoubleTransform transform;

    public TransformingDoubleIterator(PrimitiveIterators.DoubleIterator iterator, DoubleTransform transform) {
        this.iterator = iterator;
        this.transform = transform;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public double nextDouble() {
        return transform.apply(iterator.nextDouble());
    }
}
