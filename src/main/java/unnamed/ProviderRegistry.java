package unnamed;

/**
 * Gives the {@link Provider} for a server url.
 */
public interface ProviderRegistry {

    Provider get(String url);

    Provider lookup(String url);
}
