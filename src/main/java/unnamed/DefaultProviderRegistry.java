package unnamed;

/**
 * The registry in use: every url gets a new {@link Provider} of its own.
 */
public class DefaultProviderRegistry implements ProviderRegistry {

    @Override
    public Provider get(String url) {
        return new Provider(new RequestParams(url));
    }

    @Override
    public Provider lookup(String url) {
        return get(url);
    }
}
