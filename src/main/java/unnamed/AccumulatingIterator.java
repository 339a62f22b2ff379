/*
 * Yields a running fold of an int source: the seed first, then the accumulator applied to the last
 * emitted value and each source value.
 */
package unnamed;

public class AccumulatingIterator extends Iterators.IntIterator
{

    private final PrimitiveIterators.IntIterator source;
    private final int seed;
    private final IntAccumulator accumulator;

    public AccumulatingIterator(PrimitiveIterators.IntIterator source, int seed, IntAccumulator accumulator)
    {
        this.source = source;
        this.seed = seed;
        this.accumulator = accumulator;
    }


    @Override
    public void computeNext()
    {

        // Before anything is computed, the seed is emitted without reading source. With adding,
        // seed 0 and source 1,2,3 give 0,1,3,6.
        if( ! computed )
        {
            hasNextValue = true;
            nextValue = seed;
        }
        else
        {
            hasNextValue = source.hasNext();
            if( hasNextValue )
            {
                int sourceValue = source.next();
                nextValue = accumulator.accumulate( nextValue, sourceValue );
            }
        }

    }

}
