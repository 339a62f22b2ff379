/*
 * A contract for caching SourceInfo by tag, with get, put and release.
 */
package unnamed;

public interface ResourceCache {
    SourceInfo get(String tag);

    void put(String tag, SourceInfo source);

    void release();
}
