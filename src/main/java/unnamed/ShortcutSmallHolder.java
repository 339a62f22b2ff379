package unnamed;

import android.content.Context;

import com.calderio.balalaper.widget.widgets.shortcut.BaseShortcutHolder;

public final class ShortcutSmallHolder extends BaseShortcutHolder {


    public ShortcutSmallHolder(Context context, String pkgName) {
        super(context, pkgName);
    }

    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_shortcut_small_type3;
    }
}
