/*
 * Map interface whose inverse() returns an InvertibleMap from V to K. It adds forcePut and a
 * valueSet view of the values. @CanIgnoreReturnValue lets callers discard what the put methods
 * return.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

@GwtCompatible
public interface InvertibleMap<K, V> extends Map<K, V> {
    @CanIgnoreReturnValue
    V forcePut(K k, V v);

    InvertibleMap<V, K> inverse();

    @Override
    @CanIgnoreReturnValue
    V put(K k, V v);

    @Override
    void putAll(Map<? extends K, ? extends V> map);

    Set<V> valueSet();

    @Override
    Collection<V> values();
}
