package com.wk.wallpaper.realpage.wallpaper4d.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.view.BaseWallpaperView;

/**
 * The detail pager's page for a 4D wallpaper (type 10). The detail page lists only static and video
 * wallpapers, so the page shows none of its own yet; refresh reloads it.
 */
public class Lazy4dWallpaperView extends BaseWallpaperView<ViewBinding> {

    public Lazy4dWallpaperView(@NonNull Context context) {
        super(context);
    }

    public Lazy4dWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Lazy4dWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean data, int index, String pageName) {
        this.record = data;
    }

    @Override
    public int getWallpaperType() {
        return 10;
    }

    public void refresh() {
        reload();
    }
}
