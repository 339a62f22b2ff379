package unnamed;

/**
 * Reports an error log of the ad layer (its level and text) to the server's error report.
 */
public final class LogReporter {

    private LogReporter() {
    }

    public static void report(int level, String text) {
        SdkFacade.reportError(level, text);
    }
}
