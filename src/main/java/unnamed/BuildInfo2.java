/*
 * Holds compile-time build constants: the application id, a release build type, a false debug
 * flag, and the version code and name.
 */
package unnamed;

public final class BuildInfo2 {

    public static final String APPLICATION_ID = "com.xmiles.tool.auth";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 304;

    public static final String VERSION_NAME = "3.0.4";

}
