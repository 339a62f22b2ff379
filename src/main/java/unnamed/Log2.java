package unnamed;

import android.util.Log;

public final class Log2 {

    public static final String DEFAULT_TAG = StringDecryptor.decrypt("");
    public static final int DEBUG = 3;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;
    public static final int WARN = 5;
    public static final int VERBOSE = 2;
    public static final int INFO = 4;
    private static LogConfig logConfig = new LogConfig();

    public static final void debug(String str, String str2, Object obj) {
        if (logConfig.isLevelEnabled(3)) {
            buildMessage(str, obj);
        }
    }

    public static final void info(String str, String str2) {
        if (logConfig.isLevelEnabled(4)) {
            buildMessage(str, null);
        }
    }

    public static final void warn(String str, String str2, Object obj) {
        if (logConfig.isLevelEnabled(5)) {
            buildMessage(str, obj);
        }
    }

    public static final void infoThrowable(String str, String str2, Throwable th) {
        if (logConfig.isLevelEnabled(4)) {
            buildMessage(str, null);
        }
    }

    public static final void warn(String str, String str2) {
        if (logConfig.isLevelEnabled(5)) {
            buildMessage(str, null);
        }
    }

    public static final void verbose(String str, String str2, Object obj) {
        if (logConfig.isLevelEnabled(2)) {
            buildMessage(str, obj);
        }
    }

    private static final String buildMessage(String str, Object obj) {
        String s = StringDecryptor.decrypt("");
        try {
            if (obj != null) {
                s = s + obj.getClass().getName();
                s = s + StringDecryptor.decrypt("");
                s = s + new Exception().getStackTrace()[2].getMethodName();
                s = s + StringDecryptor.decrypt("");
            }
            s = s + str;
        } catch (Exception e) {
            return s;
        }
        return s;
    }

    public static final boolean isEnabled() {
        return logConfig.isEnabled();
    }

    public static final boolean isFileLogging() {
        return logConfig.isFileLogging();
    }

    public static final boolean isLoggable(String str, int i) {
        return Log.isLoggable(str, i);
    }

    public static final int println(int i, String str, String str2) {
        return logConfig.isLevelEnabled(i) ? Log.println(i, buildMessage(str, null), str2) : -1;
    }

    public static final void warnThrowable(String str, String str2, Throwable th) {
        if (logConfig.isLevelEnabled(5)) {
            buildMessage(str, null);
        }
    }

    public static final void error(String str, String str2, Object obj) {
        if (logConfig.isLevelEnabled(6)) {
            buildMessage(str, obj);
        }
    }

    public static final void errorThrowable(String str, String str2, Throwable th) {
        if (logConfig.isLevelEnabled(6)) {
            buildMessage(str, null);
        }
    }

    public static final void info(String str, String str2, Object obj) {
        if (logConfig.isLevelEnabled(4)) {
            buildMessage(str, obj);
        }
    }

    public static final void error(String str, String str2) {
        if (logConfig.isLevelEnabled(6)) {
            buildMessage(str, null);
        }
    }

    public static final void verboseThrowable(String str, String str2, Throwable th) {
        if (logConfig.isLevelEnabled(2)) {
            buildMessage(str, null);
        }
    }

    public static final void verbose(String str, String str2) {
        if (logConfig.isLevelEnabled(2)) {
            buildMessage(str, null);
        }
    }

    public static final String getStackTraceString(Throwable th) {
        return Log.getStackTraceString(th);
    }

    public static final void debug(String str, String str2) {
        if (logConfig.isLevelEnabled(3)) {
            buildMessage(str, null);
        }
    }

    public static final void debugThrowable(String str, String str2, Throwable th) {
        if (logConfig.isLevelEnabled(3)) {
            buildMessage(str, null);
        }
    }
}
