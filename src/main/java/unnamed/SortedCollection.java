package unnamed;

import java.util.Comparator;

/** A collection that iterates in the order of its comparator. */
public interface SortedCollection<T> extends Iterable<T> {
    Comparator<? super T> comparator();
}
