package unnamed;

public final class AppConstants2 {
    // Field containing name of the application package
    public static final String PACKAGE_NAME = "com.xiang.yun.channel.library";

    // Field indicating if the build is in debug mode
    public static final boolean DEBUG = false;

    // Field containing 'release'
    public static final String BUILD_TYPE = "release";

}
