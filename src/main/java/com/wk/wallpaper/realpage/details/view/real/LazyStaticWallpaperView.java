/*
 * A static wallpaper page: bindData stores the record, passes it to controlView and loads the full
 * source image into ivWallpaper. The image request uses one loading drawable as both placeholder
 * and error image, cross-fades and applies the shared ImageTransformation instance. playContent
 * sends the bound record to WallpaperDownloader's apply-or-download path from the hosting
 * Activity. There is no player, so reload and startLoading only delegate to controlView.
 */
package com.wk.wallpaper.realpage.details.view.real;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.ViewStaticWallpaperLazyBinding;
import com.wk.wallpaper.view.BaseWallpaperView;

import unnamed.ActionDispatcher;
import unnamed.DownloadCallback;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.ImageTransformation;
import unnamed.StringDecryptor;
import unnamed.WallpaperDownloader;

public class LazyStaticWallpaperView extends BaseWallpaperView<ViewStaticWallpaperLazyBinding> {

    private int position;

    @Override
    public int getWallpaperType() {
        // Type code for this view; the dynamic wallpaper view returns 1.
        return 2;
    }

    /**
     * Annotated for API 24 and up, so callers must check the SDK level before calling it.
     */
    @RequiresApi(api = 24)
    @Override
    public void playContent(DownloadCallback downloadCallback, boolean isWallpaperPage, int allowOperate) {
        if (getContext() == null) return;
        // Needs an Activity context for the cast and a record set by bindData; allowOperate and
        // isWallpaperPage are passed through unchanged.
        WallpaperDownloader.getInstance().applyWallpaperOrDownload((Activity) getContext(),
                record, allowOperate,
                downloadCallback,
                isWallpaperPage,
                3);
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {}

    public LazyStaticWallpaperView(@NonNull Context context) {
        super(context);
    }

    public LazyStaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyStaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean data, int index, String pageName) {
        this.record = data;
        this.position = index;

        binding.controlView.setData(data, pageName);
        getClass().getSimpleName();
        String message = StringDecryptor.decrypt("") + data.getSourceUrl();

        // The same drawable serves as placeholder and error image, so a failed load looks just
        // like one still loading.
        ImageRequest imageRequest = ImageLoader
                .with(getContext())
                .load(data.getSourceUrl())
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .crossFade();

        // The transformation is added to the request before into() starts the load into
        // ivWallpaper.
        imageRequest.transform(ImageTransformation.getInstance())
                .into(binding.ivWallpaper);

        attachLoadingView(binding.controlView);
        // As in the dynamic view, only index 2 reaches controlView.updatePageState.
        onPageState(index);
    }

    public void startLoading() {
        // The dynamic view starts loading inside attachVideoPlayer; here the page owner has to
        // call this directly.
        binding.controlView.startLoading();
    }

    @Override
    public void reload() {
        // Does not reload the wallpaper image; only controlView is reloaded.
        binding.controlView.reload();
    }

    @Override
    public void initView(Context context) {
        binding = ViewStaticWallpaperLazyBinding.bind(inflate(context, R.layout.view_static_wallpaper_lazy, this));
    }

    @Override
    public void resetState() {
        binding.controlView.resetState();
    }

    @Override
    public void onPageState(int state) {
        // Any state other than 2 is ignored.
        if(state == 2) {
            binding.controlView.updatePageState(state);
        }
    }

    @Override
    public void setFavorite(boolean success) {
        binding.controlView.setFavorite(success);
    }

    @Override
    public void onLoginRequired() {
        ActionDispatcher.openLogin();
    }
}
