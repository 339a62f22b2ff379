/*
 * Wraps a source iterator and yields mapper's result for each element it returns; hasNext defers
 * to the source, and each computeNext call advances the source exactly once.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator that maps each element of the source iterator.
 */
public class ArrayIterator<T,R> extends BaseIterator<R>{
    private final Function3<? super T, ? extends R> mapper;
    private final Iterator<? extends T> iterator;

    public ArrayIterator(Iterator<? extends T> iterator,Function3<? super T, ? extends R> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public R computeNext() {
        return mapper.apply(iterator.next());
    }
}
