package unnamed;

public final class BuildConfig3 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.tools.base";
    public static final String BUILD_TYPE = "release";
}
