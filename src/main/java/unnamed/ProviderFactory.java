package unnamed;

import android.app.Application;

/**
 * Static helpers for creating the provider config builder and looking up providers.
 */
public class ProviderFactory
{

    /**
     * Not instantiable.
     */
    private ProviderFactory()
    {

    }

    /**
     * Initializes the request manager with the app and returns a new config builder.
     * @param application app to initialize with.
     * @return a new ProviderConfig builder.
     */
    public static ProviderConfig.Builder createBuilder(Application application)
    {
        RequestManager.getInstance().init(application);
        return new ProviderConfig.Builder();
    }


    /**
     * Gets the provider for the domain from a new registry.
     * @param domain the domain to look up.
     * @return The provider for the domain.
     */
    public static Provider get(String domain)
    {
        return createProvider().get(domain);
    }

    private static ProviderRegistry createProvider()
    {
        return new DefaultProviderRegistry();
    }

    /**
     * Gets the provider for prepared request params.
     * @param params the request (url and parameters).
     * @return The provider sending that request.
     */
    public static Provider get2(RequestParams params)
    {
        return new Provider(params);
    }

    /**
     * Gets the provider for a request that is prepared already.
     * @param params the request (url and parameters).
     * @return The provider sending that request.
     */
    public static Provider lookup(RequestParams params)
    {
        return get2(params);
    }

    /**
     * Looks up the provider for the domain in a new registry.
     * @param domain the domain to look up.
     * @return The provider for the domain.
     */
    public static Provider lookup(String domain)
    {
        return createProvider().lookup(domain);
    }
}
