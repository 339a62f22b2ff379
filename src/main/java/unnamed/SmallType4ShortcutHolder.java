package unnamed;

import android.content.Context;

import com.calderio.balalaper.widget.widgets.shortcut.BaseShortcutHolder;

public final class SmallType4ShortcutHolder extends BaseShortcutHolder {

    public SmallType4ShortcutHolder(Context context, String type) {
        super(context, type);
    }

    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_shortcut_small_type4;
    }
}
