package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves downloads to files: copies a file or a stream, reporting the bytes written so far.
 */
public final class FileProviderUtil {

    private FileProviderUtil() {
    }

    /** Copies src to dst; size: the bytes expected. False when src can't be read or dst written. */
    public static boolean copyFile(File src, File dst, long size, ProgressListener listener) {
        if (src == null || !src.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src)) {
            return saveStreamWithProgress(dst, in, size, listener);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveStream(File file, InputStream in) {
        return saveStreamWithProgress(file, in, -1, null);
    }

    /** Saves a Base64-encoded image as dir/fileName; false when it isn't Base64 or can't be written. */
    public static boolean saveBase64Image(String base64, String fileName, String dir) {
        try {
            byte[] bytes = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
            return saveStream(new File(dir, fileName), new java.io.ByteArrayInputStream(bytes));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Writes the stream to the file (its folder is made); total: the bytes expected, or -1. */
    public static boolean saveStreamWithProgress(File file, InputStream in, long total, ProgressListener listener) {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long written = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                written += n;
                if (listener != null) {
                    listener.onProgress(written, total > 0 ? total : written);
                }
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }

    /** Bytes written so far, of the total. */
    public interface ProgressListener {
        void onProgress(long current, long total);
    }
}
