package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Day keys for per-day counters, and whether now lies within a daily "HH:mm" time range. */
public final class TimeRangeHelper {

    private TimeRangeHelper() {
    }

    /** Today as yyyyMMdd, a prefix that makes a key count per day. */
    public static String currentDateKey() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** Whether the current time of day lies within [startTime, endTime], both "HH:mm". */
    public static boolean isInRange(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        try {
            String now = format.format(new Date());
            Date current = format.parse(now);
            return !current.before(format.parse(startTime)) && !current.after(format.parse(endTime));
        } catch (ParseException e) {
            return false;
        }
    }
}
