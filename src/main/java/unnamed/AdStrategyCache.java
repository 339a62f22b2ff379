package unnamed;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * The files of the ad strategies, one per key, in the app's cache.
 */
public class AdStrategyCache {

    private File dir() {
        File dir = new File(Utils.getApp().getCacheDir(), "ad_strategy");
        dir.mkdirs();
        return dir;
    }

    /** The file the key's strategy is written to. */
    public File getCacheFile(String key) {
        return new File(dir(), key);
    }

    /** The key's strategy file, or null when there is none yet. */
    public File getReadableCacheFile(String key) {
        File file = getCacheFile(key);
        return file.isFile() ? file : null;
    }

    public boolean deleteFile(File file) {
        return file.delete();
    }
}
