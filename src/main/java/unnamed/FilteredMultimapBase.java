package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;

/** The entries of a multimap whose keys satisfy a predicate: a live view, made by Guava's {@link Multimaps#filterKeys}. */
public abstract class FilteredMultimapBase<K, V> extends ForwardingMultimap<K, V> {
    private final Multimap<K, V> unfiltered;
    private final Multimap<K, V> filtered;

    public FilteredMultimapBase(Multimap<K, V> unfiltered, Predicate<? super K> keyPredicate) {
        this.unfiltered = unfiltered;
        this.filtered = Multimaps.filterKeys(unfiltered, keyPredicate);
    }

    /** The multimap without the filter. */
    public Multimap<K, V> unwrap() {
        return unfiltered;
    }

    @Override
    protected Multimap<K, V> delegate() {
        return filtered;
    }
}
