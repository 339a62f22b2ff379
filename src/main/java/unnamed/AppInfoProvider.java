package unnamed;

/**
 * Makes the full url of a server API path.
 */
public final class AppInfoProvider {

    private AppInfoProvider() {
    }

    public static String buildUrl(String path) {
        return RequestBuilder.buildUrl(path);
    }
}
