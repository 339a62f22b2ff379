package unnamed;

/**
 * Receives log messages
 */
public interface LogSink
{
    /**
     * Logs a message under a tag.
     *
     * @param tag          the tag of the message
     * @param responseStr  the message to log
     */
    void log(String tag, String responseStr);

    /**
     * Logs an error message under a tag together with its exception.
     *
     * @param tag          the tag of the message
     * @param responseStr  the message to log
     * @param exception    the Exception that occurred
     */
    void logError(String tag, String responseStr, Exception exception);
}
