/*
 * Calendar widget holder that keeps CalendarSmallType10Holder's behaviour. It changes only the
 * layout, the date text (four-digit year, a slash, then the two-digit month of the current time)
 * and how the weekday label is filled.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cf.balalaper.widget.widgets.WidgetViewHolder;
import com.calderio.balalaper.widget.widgets.calendar.CalendarSmallType10Holder;
import com.wk.theme.R;

public class CalendarSmallType15Holder extends CalendarSmallType10Holder {

    public CalendarSmallType15Holder(Context appWidget, String widgetAssetPath) {
        super(appWidget, widgetAssetPath);
        String initMessage = this.getClass().getSimpleName() + ",init";
    }

    @Override
    public String getDateFormat() {
        DateTimeHelper dateTimeHelper = DateTimeHelper.INSTANCE;
        return dateTimeHelper.formatNow("yyyy/MM");
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_small_type15;
    }

    @Override
    public void updateWeekDay(View view) {
        String renderMessage = this.getClass().getSimpleName() + ",render view";

        // A layout without a week_Day view is skipped rather than failing. The label uses the
        // parent's hollow color and font and passes no extra style.
        TextView week_Day = view.findViewById(R.id.week_Day);
        if (week_Day == null) return;
        DateTimeHelper dateTimeHelper = DateTimeHelper.INSTANCE;
        bindText(week_Day, dateTimeHelper.currentTimeInfo().getDayText(), getHollowColor(), getFont(), null);
    }
}
