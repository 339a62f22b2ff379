package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils2 {

    public static final String DATE_PATTERN = StringDecryptor.decrypt("");
    public static final String DEFAULT_FORMAT = StringDecryptor.decrypt("");
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatDefault(Date date) {
        return formatWithPattern(date, DEFAULT_FORMAT);
    }

    public static String formatWithLocale(Date date, Locale locale) {
        return formatDate(date, DEFAULT_FORMAT, locale);
    }

    public static String formatWithPattern(Date date, String pattern) {
        return formatDate(date, pattern, Locale.getDefault());
    }

    public static String formatDate(Date date, String pattern, Locale locale) {
        String format = DEFAULT_FORMAT;
        if (!TextUtils.isEmpty(pattern)) {
            format = pattern;
        }

        SimpleDateFormat simpleFormat = getFormat(format, locale);
        if (simpleFormat == null) {
            return "";
        }
        try {
            return simpleFormat.format(date);
        } catch (IllegalArgumentException ex) {
            return "";
        }
    }

    private static synchronized SimpleDateFormat getFormat(String pattern, final Locale locale) {
        String cacheKey = pattern + "|" + locale;
        ThreadLocal<SimpleDateFormat> local = formatCache.get(cacheKey);
        if (local == null) {
            local = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    SimpleDateFormat format = null;
                    try {
                        if (locale == null) {
                            format = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            format = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception ignore) {
                    }
                    return format;
                }
            };

            //线程本地变量中是否已经存在（可以获得）格式化实例
            SimpleDateFormat dateFormat = local.get();
            if (dateFormat != null) {
                formatCache.put(cacheKey, local);
            }
        }
        return local.get();
    }

    public static boolean isBefore(long timestamp) {
        try {
            SimpleDateFormat format = getFormat(DEFAULT_FORMAT, Locale.getDefault());
            Date compare = format.parse(StringDecryptor.decrypt(""));
            if (compare == null) {
                return false;
            }
            return compare.getTime() < timestamp;
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean isAfter(Date date) {
        try {
            SimpleDateFormat format = getFormat(DEFAULT_FORMAT, Locale.getDefault());
            Date compare = format.parse(StringDecryptor.decrypt(""));
            return date.after(compare);
        } catch (ParseException e) {
            return false;
        }
    }

    public static String formatMillis(long millis, String pattern) {
        String format = DEFAULT_FORMAT;
        if (!TextUtils.isEmpty(pattern)) {
            format = pattern;
        }
        SimpleDateFormat simpleFormat = getFormat(format, Locale.getDefault());
        if (simpleFormat == null) {
            return "";
        }
        try {
            return simpleFormat.format(millis);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
