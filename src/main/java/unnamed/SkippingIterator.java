/*
 * Discards the first skipCount elements of the source lazily, on hasNext, then passes the
 * remaining elements through unchanged.
 */
package unnamed;

import java.util.Iterator;

public class SkippingIterator<T> extends BaseIterator<T>
{

    private final Iterator<? extends T> source;
    private final long skipCount;
    private long skipped;

    public SkippingIterator( Iterator<? extends T> source, long skipCount )
    {
        this.source = source;
        this.skipCount = skipCount;
        skipped = 0;
    }


    @Override
    public boolean hasNext()
    {
        // Because skipped persists, discarding happens only once, and it returns false if the
        // source ends early. With skipCount 2, a,b,c yields only c.
        while( skipped < skipCount )
        {
            if( ! source.hasNext() )
            {
                return false;
            }
            else
            {
                source.next();
                skipped++;
            }
        }
        return source.hasNext();
    }

    @Override
    public T computeNext()
    {
        return source.next();
    }

}
