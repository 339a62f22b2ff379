package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

/**
 * A memory cache bounded by the total size in bytes of the resources it holds.
 */
public class MemoryCacheImpl extends LruCache<Key, Resource<?>> implements MemoryCache {
  private MemoryCache.ResourceRemovedListener resourceRemovedListener;

  /**
   * @param size The maximum size in bytes the in memory cache can use.
   */
  public MemoryCacheImpl(long size) {
    super(size);
  }

  @Override
  public int getSize(@Nullable Resource<?> item) {
    if (item == null) {
      return super.getSize(null);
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
      @NonNull Key key, @Nullable Resource<?> item) {
    if (resourceRemovedListener != null && item != null) {
      resourceRemovedListener.onResourceRemoved(item);
    }
  }
}
