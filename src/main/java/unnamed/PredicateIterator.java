/*
 * Iterator that drops the leading run of elements matching the predicate, then passes the rest
 * through unchanged. computeNext fills the hasNext and next fields inherited from
 * LookaheadIterator.
 */
package unnamed;

import java.util.Iterator;

public class PredicateIterator<T> extends LookaheadIterator<T> {
    private final Iterator<? extends T> iterator;
    private final Condition<? super T> predicate;

    public PredicateIterator(Iterator<? extends T> iterator, Condition<? super T> predicate) {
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
                T next = this.iterator.next();
                this.next = next;
                if (!this.predicate.test(next)) {
                    return;
                }
            }
        }
        // After the first element failing the predicate is kept, each call takes the next source
        // element without testing it. For example, a,b,C,d where lowercase matches yields C,d.
        this.hasNext = this.hasNext && this.iterator.hasNext();
        if (this.hasNext) {
            this.next = this.iterator.next();
        }
    }
}
