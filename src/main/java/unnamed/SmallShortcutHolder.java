/*
 * BaseShortcutHolder that passes the context and path to its parent and supplies only the layout
 * resource id for the small type-2 shortcut.
 */
package unnamed;

import android.content.Context;

import com.calderio.balalaper.widget.widgets.shortcut.BaseShortcutHolder;

public final class SmallShortcutHolder extends BaseShortcutHolder {

    public SmallShortcutHolder(Context context, String path) {
        super(context, path);
    }

    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_shortcut_small_type2;
    }
}
