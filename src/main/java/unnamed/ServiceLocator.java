/*
 * Looks up a Cache by key and reports whether lookups are ready.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
public interface ServiceLocator {

  Cache getCache(String cacheKey);

  boolean isReady();
}
