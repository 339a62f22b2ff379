package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface DataFetcher {
    void cancel();
    
    boolean isCancelled();
    
    interface FetcherCallback {
    
        void onFetchStart();
        
        void onFetchFailed(CacheKey cacheKey, Exception exception, Fetcher<?> fetcher, DataSource dataSource);
        
        void onFetchReady(CacheKey cacheKey, @Nullable Object data, Fetcher<?> fetcher, DataSource dataSource,
                CacheKey additionalKey);
    }
}
