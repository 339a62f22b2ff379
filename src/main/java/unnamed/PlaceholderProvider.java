package unnamed;

/** The picture a list shows while an image loads, or where it could not be loaded. */
public final class PlaceholderProvider {

    private PlaceholderProvider() {
    }

    public static int defaultPlaceholder() {
        return com.wp.host.R.drawable.icon_common_placeholder;
    }
}
