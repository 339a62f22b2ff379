package unnamed;

public final class BuildInfo3 {
    public static final String LIBRARY_PACKAGE = "jp.wasabeef.glide.transformations";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
