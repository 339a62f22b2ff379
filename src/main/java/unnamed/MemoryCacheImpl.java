package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A memory cache bounded by the total size in bytes of the resources it holds.
 */
public class MemoryCacheImpl extends SizedLruCache<CacheKey, CacheResource<?>> implements MemoryCache {
  private MemoryCache.ResourceRemovedListener resourceRemovedListener;

  /**
   * @param size The maximum size in bytes the in memory cache can use.
   */
  public MemoryCacheImpl(long size) {
    super(size);
  }

  @Override
  public int sizeOf(@Nullable CacheResource<?> item) {
    if (item == null) {
      return super.sizeOf(null);
    } else {
      return item.getSize();
    }
  }

  @SuppressLint("InlinedApi")
  @Override
  public void trimMemory(int level) {
    if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      // App is in the background. Evict everything.
      clearMemory();
    } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      // Evict down to half of the maximum size.
      trimToSize(getMaxSize() / 2);
    }
  }

  @Override
  public void setResourceRemovedListener(@NonNull ResourceRemovedListener listener) {
    this.resourceRemovedListener = listener;
  }

  @Override
  public void onItemEvicted(
      @NonNull CacheKey key, @Nullable CacheResource<?> item) {
    if (resourceRemovedListener != null && item != null) {
      resourceRemovedListener.onResourceRemoved(item);
    }
  }
}
