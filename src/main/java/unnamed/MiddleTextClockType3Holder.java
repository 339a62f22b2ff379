/*
 * A middle-size clock widget holder that reuses LittleTextClockType2Holder and changes only its
 * size, layout and date format.
 */
package unnamed;

import android.content.Context;

import com.calderio.balalaper.widget.widgets.clock.LittleTextClockType2Holder;

public class MiddleTextClockType3Holder extends LittleTextClockType2Holder {

    public MiddleTextClockType3Holder(Context context,
                                      String pos) {
        super(context, pos);
    }

    @Override
    public int getWidgetWidth() {
        // The width comes from a shared middle-widget dimension, converted to whole pixels by
        // getDimensionPixelOffset.
        return getContext().getResources()
                .getDimensionPixelOffset(
                    com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_width);
    }

    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_middle_text_clock_type3_widget_layout;
    }

    @Override
    public int getWidgetHeight() {
        // The height uses the matching shared middle-widget dimension, so both middle widgets keep
        // the same size.
        return getContext().getResources()
                .getDimensionPixelOffset(
                    com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_height);
    }

    @Override
    public String getDateText() {
        ClockTime currentTime = DateTimeHelper.INSTANCE.currentTimeInfo();
        // The year is printed as is, then the month and day are zero-padded to two digits. For
        // example, month 3 and day 7 give "03/07" after the year and a slash.
        return currentTime.getYear()
                + "/" + String.format(
                "%02d/%02d", currentTime.getMonth(), currentTime.getDay());
    }
}
