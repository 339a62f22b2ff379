package unnamed;

/** Size classes of downloads. */
public final class SizeLevelHelper {

    private SizeLevelHelper() {
    }

    /** The size class (1 the smallest) of a download of the given total bytes. */
    public interface SizeLevelCallback {
        int sizeLevel(int id, String url, String path, long totalBytes);
    }
}
