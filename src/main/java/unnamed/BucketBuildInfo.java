/*
 * Compile-time constants for a release, non-debug build; static final primitives and strings are
 * inlined wherever they are read.
 */
package unnamed;

public final class BucketBuildInfo
{
    public static final String APPLICATION_ID = "com.example.tool.bucket";

    public static final String BUILD_TYPE     = "release";

    public static final boolean DEBUG         = false;

    public static final int VERSION_CODE      = 624;

    public static final String VERSION_NAME   = "6.2.4.7";

}
