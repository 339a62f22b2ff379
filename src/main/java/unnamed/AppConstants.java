package unnamed;

/**
 * Build constants of the application.
 */
public final class AppConstants {

    /**
     * The application package name.
     */
    public static final String PACKAGE_NAME = "com.wk.pixel4d";

    /**
     * Build type of this build.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Whether this is a debug build.
     */
    public static final boolean DEBUG_ENABLED = false;
}
