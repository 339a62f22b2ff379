package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.SortedSet;

@GwtCompatible
public final class ComparatorUtils {

  private ComparatorUtils() {}

  public static <E> Comparator<? super E> comparatorOf(SortedSet<E> type) {
    Comparator<? super E> comparator = type.comparator();
    return comparator == null ? (Comparator<? super E>) (Comparator) Ordering.natural() : comparator;
  }
  
  public static boolean hasSameComparator(Comparator<?> comparator,
      Iterable<?> otherSortedIterable) {
    Checks.checkNotNull(comparator);
    Checks.checkNotNull(otherSortedIterable);
    Comparator<?> otherComparator;
    if (otherSortedIterable instanceof SortedSet) {
      SortedSet<?> sortedSet = (SortedSet<?>) otherSortedIterable;
      otherComparator = comparatorOf(sortedSet);
    } else if (otherSortedIterable instanceof SortedCollection) {
      otherComparator =
          ((SortedCollection<?>) otherSortedIterable).comparator();
    } else {
      return false;
    }
    return comparator.equals(otherComparator);
  }
}
