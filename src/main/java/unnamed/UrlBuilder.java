package unnamed;

/**
 * Makes the full url of a server API path.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String buildUrl(String path) {
        return RequestBuilder.buildUrl(path);
    }
}
