package unnamed;

import android.text.format.Time;

/** A moment's date and time fields, and its day of the week as text. */
public final class ClockTime {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final Time time;

    public ClockTime(Time time) {
        this.time = time;
    }

    public int getYear() {
        return time.year;
    }

    /** The month, 1 to 12. */
    public int getMonth() {
        return time.month + 1;
    }

    public int getDay() {
        return time.monthDay;
    }

    public int getHour() {
        return time.hour;
    }

    public int getMinute() {
        return time.minute;
    }

    public String getDayText() {
        return WEEK_DAYS[time.weekDay];
    }
}
