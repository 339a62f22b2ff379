package unnamed;

/**
 * Looks up the provider that sends a request to a server url.
 */
public final class RequestSender {

    private RequestSender() {
    }

    public static Provider lookup(String url) {
        return RequestBuilder.lookup(url);
    }
}
