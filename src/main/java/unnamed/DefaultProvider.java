package unnamed;

/** The provider that {@link ProviderHolder} starts with: requests to the content server's base url. */
public class DefaultProvider extends Provider {

    public DefaultProvider() {
        super(new RequestParams(AppConfig.INSTANCE.getBaseUrl()));
    }
}
