/*
 * Compile-time build constants: application id, release build type, debugging off, and the version
 * code and name.
 */
package unnamed;

public final class AppBuildInfo3 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.xiang.yun.business";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 30006;
    public static final String VERSION_NAME = "3.0.0.6.2";
}
