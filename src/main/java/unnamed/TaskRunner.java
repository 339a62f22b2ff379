package unnamed;

/**
 * Runs download tasks (see DownloadTask); a failed task tells its error's kind.
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    public enum ErrorType {
    }
}
