/*
 * Passes long source values through until one satisfies the predicate; that value is still
 * emitted, then iteration ends.
 */
package unnamed;

import java.util.function.LongPredicate;

public class FilteringIterator extends Iterators.LongIterator
{

    private final PrimitiveIterators.LongIterator      source;
    private final LongPredicate predicate;

    public FilteringIterator( PrimitiveIterators.LongIterator source, LongPredicate predicate )
    {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext()
    {
        // The test applies to the value emitted before, so with x > 2 on 1,3,5 the output is 1,3.
        hasNextValue = source.hasNext() && (! computed || ! predicate.test( nextValue ));
        if( hasNextValue )
        {
            nextValue = source.next();
        }
    }

}
