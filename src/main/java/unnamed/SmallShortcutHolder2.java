package unnamed;

import android.content.Context;

import com.calderio.balalaper.widget.widgets.shortcut.BaseShortcutHolder;

public final class SmallShortcutHolder2 extends BaseShortcutHolder {

    public SmallShortcutHolder2(Context context, String widgetKey) {
        super(context, widgetKey);
    }

    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_shortcut_small_type7;
    }

}
