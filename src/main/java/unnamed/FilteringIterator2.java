/*
 * Long iterator that drops the leading run of elements matching the predicate, then passes every
 * remaining element through unchanged. computeNext fills the hasNext and next fields inherited
 * from PrimitiveLookaheadIterators.OfLong.
 */
package unnamed;

public class FilteringIterator2 extends PrimitiveLookaheadIterators.OfLong {
    private final PrimitiveIterators.LongIterator iterator;
    private final LongCondition predicate;

    public FilteringIterator2(PrimitiveIterators.LongIterator iterator, LongCondition predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        if (!this.initialized) {
            // on the first call, skip leading elements that satisfy the predicate
            while (true) {
                boolean hasNext = this.iterator.hasNext();
                this.hasNext = hasNext;
                if (!hasNext) {
                    break;
                }
                long next = this.iterator.next();
                this.next = next;
                if (!this.predicate.test(next)) {
                    return;
                }
            }
        }
        // Once the first element failing the predicate is stored, later calls just advance the
        // source. For example, source 1,2,5,3 with test x<3 yields 5,3. If the skip loop used up
        // the source, hasNext is already false here.
        this.hasNext = this.hasNext && this.iterator.hasNext();
        if (this.hasNext) {
            this.next = this.iterator.next();
        }
    }
}
