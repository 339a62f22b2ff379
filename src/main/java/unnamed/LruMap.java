package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that keeps its most recently used entries, at most 16, dropping the least recently used. */
public final class LruMap<K, V> extends LinkedHashMap<K, V> {

    private static final int MAX_SIZE = 16;

    public LruMap() {
        super(MAX_SIZE, 0.75f, true);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > MAX_SIZE;
    }
}
