package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP client that the app's file downloads share.
 */
public final class HttpClientProvider {

    private static OkHttpClient client;

    private HttpClientProvider() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();
        }
        return client;
    }
}
