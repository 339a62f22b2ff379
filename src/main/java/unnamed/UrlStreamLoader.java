package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

/**
 * InputStream loader that supports handling {@link java.net.URL} by
 * wrapping the URL inside a {@link CacheableUrl} and delegating it to a
 * delegate {@link ModelLoader} set up to handle {@link CacheableUrl}s
 */
public class UrlStreamLoader implements ModelLoader<URL, InputStream> {
    private final ModelLoader<CacheableUrl, InputStream> delegate;

    public UrlStreamLoader(ModelLoader<CacheableUrl, InputStream> concreteLoader) {
        this.delegate = concreteLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height, @NonNull Options options) {
        return delegate.buildLoadData(new CacheableUrl(url), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL url) {
        return true; // we can handle all URLs
    }

    public static class UrlStreamLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlStreamLoader(multiFactory.build(CacheableUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
