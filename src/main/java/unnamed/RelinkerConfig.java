package unnamed;

public final class RelinkerConfig {
    public static final String RELINKER_PACKAGE = "com.getkeepsafe.relinker";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int INVALID_ID = -1;
    public static final String DEFAULT_TEXT = "";
    public static final String EMPTY_ARG = "";
}
