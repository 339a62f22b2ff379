package unnamed;

import android.util.Log;

public class DownloadLogger {
    
    private final static String logTagPrefix = "FileDownloader.";
    public static boolean debugEnabled = false;

    /**
     * Logs a message with the specified priority level {@link Log#ERROR}.
     *
     * @param sender This object or its {@link Class} will be the part of TAG.
     * @param message log content, String format.
     * @param args    format params.
     */
    public static void logError(final Object sender, final String message,
            final Object... args) {
        logInternal(Log.ERROR, sender, message, args);
    }

    /**
     * Logs a warning  message with the specified priority level {@link Log#WARN}.
     *
     * @param sender This object or its {@link Class} will be the part of TAG.
     * @param message log content, String format.
     * @param args    format params.
     */
    public static void logWarn(final Object sender, final String message,
            final Object... args) {
        logInternal(Log.WARN, sender, message, args);
    }

    /**
     * Logs an information message with the specified priority level {@link Log#INFO}.
     *
     * @param sender This object or its {@link Class} will be the part of TAG.
     * @param message log content, String format.
     * @param args    format params.
     */
    public static void logInfo(final Object sender, final String message,
            final Object... args) {
        logInternal(Log.INFO, sender, message, args);
    }

    /**
     * Logs a debugging message with the specified priority level {@link Log#DEBUG}.
     *
     * @param sender This object or its {@link Class} will be the part of TAG.
     * @param message log content, String format.
     * @param args    format params.
     */
    public static void logDebug(final Object sender, final String message,
            final Object... args) {
        logInternal(Log.DEBUG, sender, message, args);
    }

    /**
     * Logs a verbose message with the specified priority level {@link Log#VERBOSE}.
     *
     * @param sender This object or its {@link Class} will be the part of TAG.
     * @param message log content, String format.
     * @param args    format params.
     */
    public static void logVerbose(final Object sender, final String message,
            final Object... args) {
        logInternal(Log.VERBOSE, sender, message, args);
    }

    /**
     * Logs an exception message with the specified priority level {@link Log#ERROR}.
     *
     * @param sender This object or its {@link Class} will be the part of TAG.
     * @param ex     error to print message.
     * @param message log content, String format.
     * @param args    format params.
     */
    public static void logErrorWithCause(Object sender, Throwable ex, String message, Object... args) {
        logWithLevel(Log.ERROR, sender, ex, message, args);
    }

    private static void logInternal(final int priority, final Object sender,
            final String message, final Object... args) {

        logWithLevel(priority, sender, null, message, args);
    }

    private static void logWithLevel(final int lev, final Object sender, Throwable ex, final String msg,
            final Object... args) {
        final boolean justWarn = lev >= Log.WARN;
        if (!justWarn && !debugEnabled) {
            return;
        }

        final Class<?> cls;
        if (sender instanceof Class<?>) {
            cls = (Class<?>) sender;
        } else {
            cls = sender.getClass();
        }

        Log.println(lev, logTagPrefix + cls.getSimpleName(), StringFormatter.format(msg, args));

        if (ex != null) {
            ex.printStackTrace();
        }

    }

}
