package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.cache.AbstractCache;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.Map;
import java.util.concurrent.ExecutionException;

@GwtIncompatible
public abstract class CacheLoaderBase<K, V> extends AbstractCache<K, V> implements LoadingCache<K, V> {
    @Override
    public final V apply(K p0) {
        return getUnchecked(p0);
    }

    @Override
    public ImmutableMap<K, V> getAll(Iterable<? extends K> p0) throws ExecutionException {
        Map<K, V> map = Maps.newLinkedHashMap();

        for (Object object : p0) {
            if (!map.containsKey(object)) {
                map.put((K) object, get((K) object));
            }
        }
        return ImmutableMap.copyOf(map);
    }

    @Override
    public V getUnchecked(K p0) {
        try {
            return get(p0);
        } catch (ExecutionException executionException) {
            throw new UncheckedExecutionException(executionException.getCause());
        }
    }

    @Override
    public void refresh(K p0) {
        throw new UnsupportedOperationException();
    }
}
