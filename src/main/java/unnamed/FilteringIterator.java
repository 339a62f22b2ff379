package unnamed;

public class FilteringIterator extends ComputingIterator.Filtering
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
        hasNextValue = source.hasNext() && (! started || ! predicate.test( nextValue ));
        if( hasNextValue )
        {
            nextValue = source.next();
        }
    }

}
