package unnamed;

import android.util.Log;

/**
 * Which levels {@link Log2} writes: all levels from VERBOSE while the log switch
 * ({@link LogUtils#setLogEnabled}) is on. No log file is written.
 */
public class LogConfig {

    private final int minLevel = Log.VERBOSE;
    private final boolean fileLogging = false;

    public boolean isEnabled() {
        return LogUtils.isLogEnabled();
    }

    public boolean isLevelEnabled(int level) {
        return isEnabled() && level >= minLevel;
    }

    public boolean isFileLogging() {
        return fileLogging;
    }
}
