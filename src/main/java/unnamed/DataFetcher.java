/*
 * Defines a fetch that can be cancelled and queried for cancellation, plus a callback through
 * which a fetch reports its start, its failure, or its ready data with Glide keys and data source.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;

public interface DataFetcher {
    void cancel();
    
    boolean isCancelled();
    
    interface FetcherCallback {
    
        void onFetchStart();
        
        void onFetchFailed(Key cacheKey, Exception exception, com.bumptech.glide.load.data.DataFetcher<?> fetcher, DataSource dataSource);
        
        void onFetchReady(Key cacheKey, @Nullable Object data, com.bumptech.glide.load.data.DataFetcher<?> fetcher, DataSource dataSource,
                Key additionalKey);
    }
}
