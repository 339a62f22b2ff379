package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicate;
import com.google.common.collect.ListMultimap;

import java.util.List;

/**
 * List multimap view whose keys are filtered by a predicate.
 */
@GwtCompatible
public final class FilteredListMultimap<K, V>
    extends FilteredMultimapBase<K, V>
    implements ListMultimap<K, V> {
  public FilteredListMultimap(ListMultimap<K, V> unfiltered, Predicate<? super K> keyPredicate) {
    super(unfiltered, keyPredicate);
  }

  @Override
  public ListMultimap<K, V> unwrap() {
    return (ListMultimap<K, V>) super.unwrap();
  }

  @Override public List<V> get(K key) {
    return (List<V>) super.get(key);
  }

  @Override public List<V> removeAll(Object key) {
    return (List<V>) super.removeAll(key);
  }

  @Override public List<V> replaceValues(K key, Iterable<? extends V> values) {
    return (List<V>) super.replaceValues(key, values);
  }
}
