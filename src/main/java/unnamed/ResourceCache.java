package unnamed;

public interface ResourceCache {
    CachedResource get(String tag);

    void put(String tag, CachedResource source);

    void release();
}
