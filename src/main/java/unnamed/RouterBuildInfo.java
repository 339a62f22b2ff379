/*
 * Compile-time constants for a release, non-debug build; static final primitives and strings are
 * inlined wherever they are read.
 */
package unnamed;

public final class RouterBuildInfo
{
    public static final String APPLICATION_ID = "com.example.tool.router";

    public static final String BUILD_TYPE     = "release";

    public static final boolean DEBUG         = false;

    public static final int VERSION_CODE      = 327;

    public static final String VERSION_NAME   = "3.2.7";

}
