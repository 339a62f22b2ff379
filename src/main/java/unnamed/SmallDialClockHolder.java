package unnamed;

import android.content.Context;

import com.calderio.balalaper.widget.widgets.clock.dialclock.SmallClockHolder;

public final class SmallDialClockHolder extends SmallClockHolder {
    public SmallDialClockHolder(Context ctx, String m) {
        super(ctx, m);
    }
}
