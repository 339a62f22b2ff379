/*
 * Maps a size in bytes to a level from 1 to 5 using 1 MB, 5 MB, 50 MB and 100 MB cut-offs.
 */
package unnamed;

public class SizeLevelResolver implements SizeLevelHelper.SizeLevelCallback {
    private static final long SIZE_1MB = 1048576;
    private static final long SIZE_5MB = 5242880;
    private static final long SIZE_50MB = 52428800;
    private static final long SIZE_100MB = 104857600;

    @Override
    public int sizeLevel(int i, String str, String str2, long j) {
        if (j < 1048576) {
            return 1;
        }
        if (j < 5242880) {
            return 2;
        }
        if (j < 52428800) {
            return 3;
        }
        return j < 104857600 ? 4 : 5;
    }
}
