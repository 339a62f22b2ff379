/*
 * Formats, parses and measures dates with the default Calendar, time zone and locale. Formatting
 * goes through formatMillis and SimpleDateFormat, and parsing through parseCalendar. The progress
 * methods read the current Calendar and turn the day, week, month or year position into a 0–100
 * percentage. daysUntilAnniversary and yearsSince compare day-of-year values built with yearOf and
 * calendarForYear. The *Default methods take a bit mask that swaps in a default for an omitted
 * argument; their trailing Object is ignored.
 */
package unnamed;

import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时间辅助
 */
public final class DateTimeHelper {

    /**
     * Shared instance for the instance methods; the constructor is private.
     */
    public static final DateTimeHelper INSTANCE = new DateTimeHelper();

    private static final String[] ZODIAC_ANIMALS = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};
    private static final String[] CONSTELLATIONS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};
    private static final int[] MONTH_BOUNDARY_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private static final TimeThreadLocal TIME_HOLDER = new TimeThreadLocal();

    private DateTimeHelper() {
    }

    /**
     * 带默认格式（"yyyy-MM-dd hh:mm:ss"）的 {@link #parseCalendar(String, String)}，
     * 标志位 2 置位时使用默认格式
     */
    public static Calendar parseCalendarDefault(DateTimeHelper dateTimeHelper, String str, String str2, int i, Object obj) {
        // Bit 2 set means str2 was omitted and the default pattern is used.
        if ((i & 2) != 0) {
            str2 = "yyyy-MM-dd hh:mm:ss";
        }
        return dateTimeHelper.parseCalendar(str, str2);
    }

    /** 目前日期的时间文本 */
    public static final String formatNow(String pattern) {
        return formatMillis(System.currentTimeMillis(), pattern);
    }

    /** 当前时间的长整形表示（UTC） */
    public static final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** 是否为闰年 */
    private final boolean isLeapYear(long timestamp) {
        int year = yearOf(timestamp);
        // Gregorian rule: 2000 is a leap year, 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /** 指定时间的年份，标志位 1 置位时取当前时间 */
    public static int yearOfDefault(DateTimeHelper dateTimeHelper, long j, int i, Object obj) {
        // Bit 1 set means j was omitted and the current time is used.
        if ((i & 1) != 0) {
            j = currentTimeMillis();
        }
        return dateTimeHelper.yearOf(j);
    }

    /**
     * 格式化日期为文本
     *
     * @param datetime 日期毫秒时间戳
     * @param pattern  SimpleDateFormat要求的格式，如："yyyy-MM-dd hh:mm:ss"、"yyyy-MM"、"yyyy-MM-dd" 等
     */
    public static final String formatMillis(long datetime, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = toDate(datetime);
        return sdf.format(date);
    }

    public static String formatMillisDefault(long j, String str, int i, Object obj) {
        // Same mask rule as parseCalendarDefault.
        if ((i & 2) != 0) {
            str = "yyyy-MM-dd hh:mm:ss";
        }
        return formatMillis(j, str);
    }

    /**
     * 将毫秒时间戳转为Date对象
     *
     * @param datetime 日期毫秒时间戳
     */
    public static final Date toDate(long datetime) {
        return new Date(datetime);
    }

    /** 一天中已经过的时间百分比，值从0-100 */
    public final float dayPassedPercent() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Seconds are ignored; e.g. 18:00 gives 1080 / 1440 * 100 = 75.0.
        return (hour * 60 + minute) / 1440.0f * 100.0f;
    }

    /**
     * 获取指定时间的当天开始时刻
     *
     * @param timestamp 日期毫秒时间戳
     * @return 开始时刻毫秒时间戳
     */
    public final long startOfDay(long timestamp) {
        // Midnight in the default time zone.
        Calendar instance = Calendar.getInstance();
        instance.setTime(toDate(timestamp));
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    /** 一周中剩余时间的百分比（以星期一为一周开始），值从0到100 */
    public final float weekProgressPercent() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // (dayOfWeek + 5) % 7 maps Calendar's Sunday=1 … Saturday=7 to Monday=0 … Sunday=6.
        // Wednesday at 12:00 gives (2 + 0.5) / 7 ≈ 0.357, so about 64.3; minutes are ignored.
        return (1.0f - ((dayOfWeek + 5) % 7 + hour / 24.0f) / 7.0f) * 100.0f;
    }

    /** 一月中已经过的时间百分比 */
    public final float monthProgressPercent() {
        Calendar calendar = Calendar.getInstance();
        // Fields 5 and 11 are Calendar.DAY_OF_MONTH and HOUR_OF_DAY; e.g. day 16 of a 30-day month
        // at 12:00 gives (16 + 0.5 - 1) / 30 * 100 ≈ 51.7.
        int actualMaximum = calendar.getActualMaximum(5);
        int actualMinimum = calendar.getActualMinimum(5);
        int dayOfMonth = calendar.get(5);
        int hour = calendar.get(11);
        return (dayOfMonth + hour / 24.0f - 1.0f) * 1.0f / (actualMaximum - actualMinimum + 1) * 100.0f;
    }

    /** 将某个时间的月、日、时、分、秒放到指定年份 */
    public final Calendar calendarForYear(int year, long datetime) {
        // substring(4) drops a four-digit year, leaving "-MM-dd HH:mm:ss". For example, 2001-03-05
        // 08:00:00 moved to 2024 becomes "2024-03-05 08:00:00". Feb 29 moved to a non-leap year
        // rolls to Mar 1 under SimpleDateFormat's default lenient parsing.
        String formatMM = formatMillis(datetime, "yyyy-MM-dd HH:mm:ss").substring(4);
        return parseCalendar(year + formatMM, "yyyy-MM-dd HH:mm:ss");
    }

    /** 指定时间所在年份的天数 */
    public final int daysInYear(long timestamp) {
        return isLeapYear(timestamp) ? 366 : 365;
    }

    /** 距离指定日期下一个周年日的天数 */
    public final int daysUntilAnniversary(long timestamp) {

        // Mask bit 1 makes this the current year.
        int thisYear = yearOfDefault(this, 0, 1, null);

        int dayOfYear = calendarForYear(thisYear, timestamp).get(6);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(currentTimeMillis()));
        int dayOfYear2 = calendar.get(6);

        // Not yet passed this year, so the plain difference applies (0 on the day itself).
        // Otherwise the rest of this year is added to next year's day-of-year. For example, today
        // is day 360 of 365 and the anniversary is day 5, giving 365 - 360 + 5 = 10.
        if (dayOfYear2 <= dayOfYear) {
            return dayOfYear - dayOfYear2;
        }
        long duration = timestamp;
        return (daysInYear(currentTimeMillis()) - dayOfYear2) + calendarForYear(thisYear + 1, duration).get(6);
    }

    /** 一月中剩余时间的百分比 */
    public final float monthRemainingPercent() {
        Calendar calendar = Calendar.getInstance();
        int actualMaximum = calendar.getActualMaximum(5);
        int actualMinimum = calendar.getActualMinimum(5);
        int dayOfMonth = calendar.get(5);
        int hour = calendar.get(11);
        // Complement of monthProgressPercent, using the same fields and formula.
        return (1.0f - (dayOfMonth + hour / 24.0f - 1.0f) * 1.0f / (actualMaximum - actualMinimum + 1)) * 100.0f;
    }

    /** 一年中剩余天数的百分比 */
    public final float yearRemainingPercent() {
        Calendar calendar = Calendar.getInstance();
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        int actualMinimum = calendar.getActualMinimum(Calendar.DAY_OF_YEAR);
        // Whole days only: day 73 of a 365-day year gives (1 - 73/365) * 100 = 80.0, and the last
        // day gives 0.
        return (1.0f - ((1.0f * dayOfYear) / ((actualMaximum - actualMinimum) + 1))) * 100.0f;
    }

    /**
     * 将毫秒时长拆分为天、时、分
     *
     * @param millis 毫秒时长
     */
    public final DurationParts splitDuration(long millis) {
        // For example, 90,061,000 ms gives 1 day, then 3,661,000 ms left gives 1 hour, then 61,000
        // ms left gives 1 minute; leftover seconds are dropped.
        int day = (int) (millis / 86400000);
        millis %= 86400000;
        int hour = (int) (millis / 3600000);
        millis %= 3600000;
        int minute = (int) (millis / 60000);

        return new DurationParts(day, hour, minute);
    }

    /** 星座 */
    public final String constellationOf(long datetime) {

        String[] strArr = CONSTELLATIONS;

        int[] iArr = MONTH_BOUNDARY_DAYS;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(toDate(datetime));
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar months are 0-based, so index starts at the sign that begins inside this month.
        int index = (calendar.get(Calendar.MONTH) + 1) - 1;
        // Before the boundary day the date still belongs to the previous sign; e.g. Feb 10 gives
        // index 1, and 10 < 19 drops it to 0, 水瓶座.
        if (dayOfMonth < iArr[index]) {
            index--;
        }
        // Only January days before the 20th reach -1, which wraps to the last sign.
        if (index >= 0) {
            return strArr[index];
        }
        return strArr[11];
    }

    /** 一天中剩余时间的百分比，值从0-100 */
    public final float dayRemainingPercent() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return (1.0f - ((hour * 60 + minute) / 1440.0f)) * 100.0f;
    }

    /** 生肖 */
    public final String zodiacOf(long timestamp) {
        // year % 12 indexes the table, e.g. 2020 % 12 = 4 gives 鼠.
        return ZODIAC_ANIMALS[yearOf(timestamp) % 12];
    }

    /**
     * 获取指定时间的年份
     *
     * @param timestamp 日期毫秒时间戳
     */
    public final int yearOf(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        return calendar.get(Calendar.YEAR);
    }

    /** 当前时间信息 */
    public final ClockTime currentTimeInfo() {
        // Captures the current moment in an android.text.format.Time and wraps it in ClockTime.
        Time today = new Time();
        today.setToNow();
        return new ClockTime(today);
    }

    /**
     * 从指定时间到现在经过的整年数
     *
     * @param timestamp 日期毫秒时间戳
     */
    public final int yearsSince(long timestamp) {
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTime(new Date(timestamp));
        int thisYear = otherCalendar.get(Calendar.YEAR);
        int thisDay = otherCalendar.get(Calendar.DAY_OF_YEAR);

        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date(currentTimeMillis()));
        int thatYear = nowCalendar.get(Calendar.YEAR);

        int yearDiff = thatYear - thisYear;
        // One year is subtracted when today's day-of-year is before the timestamp's. For example,
        // a timestamp on day 100 of 2000 and now on day 90 of 2024 give 23.
        if (nowCalendar.get(Calendar.DAY_OF_YEAR) < thisDay) {
            yearDiff--;
        }
        return yearDiff;

    }

    /**
     * 获取指定时间的当天结束时刻
     *
     * @param timestamp 日期毫秒时间戳
     * @return 结束时刻毫秒时间戳
     */
    public final long endOfDay(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        // 23:59:59 with milliseconds set to 0, not 999.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 以指定目标日期格式来解析时间字符串 赋值到Calendar对象
     *
     * @param datetime 时间字符串
     * @param pattern  like:"yyyy-MM-dd hh:mm:ss"
     */
    public final Calendar parseCalendar(String datetime, String pattern) {
        Date date = null;
        try {
            // Parsed with the default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            date = simpleDateFormat.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Gives each thread its own Time, created on the first get() in that thread.
     */
    public static final class TimeThreadLocal extends ThreadLocal<Time> {
        @Override
        public Time initialValue() {
            return new Time();
        }
    }
}
