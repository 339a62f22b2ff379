/*
 * Iterator that steps through two source iterators together and emits the combiner's result for
 * each pair of elements.
 */
package unnamed;

import java.util.Iterator;

public class ZipIterator<F, S, R> extends BaseIterator<R> {
    private final Combiner<? super F, ? super S, ? extends R> combiner;
    private final Iterator<? extends F> firstIterator;
    private final Iterator<? extends S> secondIterator;

    public ZipIterator(Iterator<? extends F> firstIterator2, Iterator<? extends S> secondIterator2, Combiner<? super F, ? super S, ? extends R> combiner2) {
        this.firstIterator = firstIterator2;
        this.secondIterator = secondIterator2;
        this.combiner = combiner2;
    }

    @Override
    public boolean hasNext() {
        // Ends as soon as either source runs out, so sources of 3 and 5 elements give 3 results.
        // The second source is not queried once the first is exhausted.
        return this.firstIterator.hasNext() && this.secondIterator.hasNext();
    }

    @Override
    public R computeNext() {
        // Consumes exactly one element from each source per result.
        return this.combiner.apply(this.firstIterator.next(), this.secondIterator.next());
    }
}
