package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The shared OkHttp client of the file downloads.
 */
public final class HttpClientProvider {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private HttpClientProvider() {
    }

    public static OkHttpClient getClient() {
        return CLIENT;
    }
}
