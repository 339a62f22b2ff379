package unnamed;

import android.widget.RemoteViews;

import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

/** Fills the resident notification's custom view with wallpapers; done runs once the view is ready. */
public abstract class RemoteViewsBuilder {

    public abstract int getLayoutId();

    public abstract void bindViews(RemoteViews views, List<WallPaperSourceBean.RecordsBean> records, Runnable done);

    /** Whether tapping the notification opens the app. */
    public boolean isLaunchEnabled() {
        return true;
    }
}
