package unnamed;

/** App-wide switches: the debug mode shows the lists' debug labels. */
public final class CommonConst {

    private CommonConst() {
    }

    public static boolean isDebugMode() {
        return NetworkModeHelper.isDebugMode();
    }
}
