/*
 * Renders a middle-sized calendar widget with a row of seven weekday labels, one of them marked as
 * today, plus the year, the month and day, and a clock with seconds. updateCalendar binds the
 * weekday row first and the date texts second. Both steps draw their colour and font from the
 * inherited getHollowColor and getFont. The day labels and the selection images are matched to the
 * week names by list position, and getUpdateInterval reports one second, which matches the seconds
 * shown in the clock.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderio.balalaper.widget.utils.HollowTextView;
import com.cf.balalaper.widget.widgets.WidgetViewHolder;
import com.calderio.balalaper.widget.widgets.calendar.CalendarSmallType11Holder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarMiddleType14Holder extends CalendarSmallType11Holder {
    /**
     * Read once when the holder is built. bindDayViews indexes this array by slot position 0 to 6,
     * so it must hold at least seven names.
     */
    private final String[] weekNames = CalendarResources.INSTANCE.getWeekNames();

    public CalendarMiddleType14Holder(Context context, String name) {
        super(context, name);
    }

    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.calendar_middle_type14;
    }

    @Override
    public void updateCalendar(View view) {
        bindDayViews(view);
        bindDateViews(view);
    }

    private final void bindDayViews(View view) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Monday is the first slot, Sunday the last
        int selectDay = day - 2;
        // Sunday would otherwise give -1. It maps to the last index instead, which is 6 when there
        // are seven names.
        if (day == 1) {
            selectDay = getWeekNames().length - 1;
        }
        int i = 0;
        // Pairs each of the seven day views with the week name at the same position. Only the slot
        // equal to selectDay gets isSelect true; for example, Wednesday (4) gives slot 2, the
        // third label.
        for (Object obj : getDayViewIds()) {
            int i2 = i + 1;
            if (i < 0) {
                continue;
            } else {
                bindDayView((HollowTextView) view.findViewById(((Number) obj).intValue()), getWeekNames()[i], getHollowColor(), getFont(), Boolean.valueOf(i == selectDay));
                i = i2;
            }
        }
        int i3 = 0;
        // Shows only the indicator image at selectDay and tints it with the hollow colour. The
        // others are set to GONE, so they take no layout space.
        for (Object obj2 : getSelectViewIds()) {
            int i4 = i3 + 1;
            if (i3 < 0) {
                continue;
            }
            ImageView imageView = (ImageView) view.findViewById(((Number) obj2).intValue());
            if (i3 == selectDay) {
                imageView.setVisibility(View.VISIBLE);
                setImageTint(imageView, getHollowColor());
            } else {
                imageView.setVisibility(View.GONE);
            }
            i3 = i4;
        }
    }

    private final void bindDateViews(View view) {
        TextView findViewById = (TextView) view.findViewById(com.wk.theme.R.id.tv_calendar_year);
        // The year comes from DateTimeHelper.yearOfDefault and is converted to text.
        String format = String.valueOf(DateTimeHelper.yearOfDefault(DateTimeHelper.INSTANCE, 0L, 1, null));
        bindText(findViewById, format, getHollowColor(), getFont(), null);
        TextView findViewById2 = (TextView) view.findViewById(com.wk.theme.R.id.tv_calendar_date);
        // For example, March 5 becomes "03.05".
        String format2 = DateTimeHelper.formatNow("MM.dd");
        bindText(findViewById2, format2, getHollowColor(), getFont(), null);
        TextView findViewById3 = (TextView) view.findViewById(com.wk.theme.R.id.tv_calendar_time);
        // Uses a 24-hour clock, so 2:07:09 pm becomes "14:07:09".
        String format3 = DateTimeHelper.formatNow("HH:mm:ss");
        bindText(findViewById3, format3, getHollowColor(), getFont(), null);
    }

    @Override
    public long getUpdateInterval() {
        // One second in milliseconds, so the seconds field of the clock text can change on every
        // update.
        return 1000L;
    }

    @Override
    public int getWidgetHeight() {
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_height);
    }

    @Override
    public int getWidgetWidth() {
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_width);
    }

    public String[] getWeekNames() {
        return this.weekNames;
    }

    /**
     * A new list is built on each call. Its order defines the slot order: day1 is slot 0 (Monday)
     * and day7 is slot 6.
     */
    private final List<Integer> getDayViewIds() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.tv_calendar_day1));
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.tv_calendar_day2));
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.tv_calendar_day3));
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.tv_calendar_day4));
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.tv_calendar_day5));
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.tv_calendar_day6));
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.tv_calendar_day7));
        return arrayList;
    }

    /**
     * Follows the same slot order as getDayViewIds, so select1 marks the same day as day1.
     */
    private final List<Integer> getSelectViewIds() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.iv_calendar_select1));
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.iv_calendar_select2));
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.iv_calendar_select3));
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.iv_calendar_select4));
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.iv_calendar_select5));
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.iv_calendar_select6));
        arrayList.add(Integer.valueOf(com.wk.theme.R.id.iv_calendar_select7));
        return arrayList;
    }

    /**
     * A null view does nothing, and each null argument leaves that property unchanged. A colour is
     * applied both to the text and to the hollow background.
     */
    public void bindDayView(HollowTextView textView, String name, Integer color, Typeface font, Boolean isSelect) {
        if (textView == null) {
            return;
        }
        if (name != null) {
            textView.setText(name);
        }
        if (color != null) {
            textView.setTextColor(color.intValue());
            textView.setHollowBackgroundColor(color);
        }
        if (font != null) {
            textView.setTypeface(font);
        }
        if (isSelect != null) {
            textView.setSelectState(isSelect.booleanValue());
        }
    }
}
