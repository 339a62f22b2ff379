package unnamed;

import android.content.Context;

import com.calderio.balalaper.widget.widgets.shortcut.BaseShortcutHolder;

/** The medium (4x2) shortcut widget: four app icons in a row. */
public final class MiddleShortcut1Holder extends BaseShortcutHolder {

    public MiddleShortcut1Holder(Context context, String uuid) {
        super(context, uuid);
    }

    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_shortcut_middle_type1;
    }

    @Override
    public int getWidgetWidth() {
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_width);
    }
}
