package unnamed;

public interface RequestListener {

    void onRequestStarted(Call<?> request, final CacheKey cacheKey);

    void onRequestFinished(Call<?> request, final CacheKey cacheKey, Result<?> result);

}
