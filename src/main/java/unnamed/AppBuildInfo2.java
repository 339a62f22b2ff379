/*
 * Holds fixed settings for a release, non-debug build: the application identifier, the build type,
 * and a version code with its matching version name.
 */
package unnamed;

/** Build configuration constants. */
public final class AppBuildInfo2 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.blizzard.tool.web";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 312;
    public static final String VERSION_NAME = "3.1.2";
}
