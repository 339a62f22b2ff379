package unnamed;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtils {

    public static String getCurrentDate() {
        Date now = new Date();
        SimpleDateFormat dtf = new SimpleDateFormat(StringCipher.decode(""));
        return dtf.format(now);
    }

    public static Date parseDateTime(String dateTime) {
        SimpleDateFormat dtf = new SimpleDateFormat(StringCipher.decode(""));
        return dtf.parse(dateTime, new ParsePosition(0));
    }

    public static boolean isDateInRange(String dateToCheck, String lastDate) {
        SimpleDateFormat dtf =new SimpleDateFormat(StringCipher.decode(""));
        String now = dtf.format(new Date());
        return now.compareTo(dateToCheck) >= 0 && now.compareTo(lastDate) <= 0;
    }

    public static long parseDateToMillis(String str) {
        SimpleDateFormat dtf = new SimpleDateFormat(StringCipher.decode(""));
        Date date = dtf.parse(str, new ParsePosition(0));
        return date == null ? 0L : date.getTime();
    }

    public static boolean isSameDay(long millis1, long millis2) {
        SimpleDateFormat compactSdf = new SimpleDateFormat(StringCipher.decode(""));
        return compactSdf.format(millis1).equals(compactSdf.format(millis2));
    }

    public static String formatMinutesPart(long millis) {
        long ONE_DAY = 24L * 60 * 60 * 1000;
        long afterDay = millis - (millis / ONE_DAY) * ONE_DAY;

        long ONE_HOUR = 60L * 60 * 1000;
        long afterHour = afterDay - (afterDay / ONE_HOUR) * ONE_HOUR;

        return String.valueOf(afterHour / (60 * 1000));
    }

    public static String formatMillis(long millis) {
        SimpleDateFormat dtf = new SimpleDateFormat(StringCipher.decode(""));
        return dtf.format(new Date(millis));
    }

    public static int daysBetween(Date startDate, Date endDate) {
        long start = startDate.getTime();
        long end = endDate.getTime();
        long diff = (end - start) / (1000 * 60 * 60 * 24);
        return (int) diff;
    }

    public static Date parseCompactDate(int dateInt) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringCipher.decode(""));
        try {
            String dateStr = String.valueOf(dateInt);  // 转换为字符串
            return dateFormat.parse(dateStr);  // 解析为 Date 对象
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String formatCompactDate(Date date) {
        SimpleDateFormat dtf = new SimpleDateFormat(StringCipher.decode(""));
        return dtf.format(date);
    }

    public static String getTodayCompact() {
        Date currentDate = new Date();
        SimpleDateFormat dtf = new SimpleDateFormat(StringCipher.decode(""));
        return dtf.format(currentDate);
    }

    public static String getCurrentDateTime() {
        Date currentDate = new Date();
        SimpleDateFormat dtf = new SimpleDateFormat(StringCipher.decode(""));
        return dtf.format(currentDate);
    }

    // 取第一个空格之前的部分
    public static String getDatePart(String dateTime) {
        return dateTime.split(" ")[0];
    }
}
