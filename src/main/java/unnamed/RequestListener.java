package unnamed;

import com.bumptech.glide.load.Key;

public interface RequestListener {

    void onRequestStarted(Call<?> request, final Key cacheKey);

    void onRequestFinished(Call<?> request, final Key cacheKey, Result<?> result);

}
