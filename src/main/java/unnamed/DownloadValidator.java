/*
 * Contract for checking a FileDownloadModel and reading integer settings with defaults.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadValidator {

    boolean isValid(FileDownloadModel model);

    int readInt(String key, int defaultValue);
}
