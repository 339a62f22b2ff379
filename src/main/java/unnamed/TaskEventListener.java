package unnamed;

/**
 * Hears the events of a download task (see DownloadTask).
 */
public interface TaskEventListener {
}
