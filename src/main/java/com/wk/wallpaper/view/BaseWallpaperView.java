package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.real.LazyControlView;

import unnamed.DownloadCallback;
import unnamed.WallpaperItemView;

/**
 * A page of the wallpaper detail pager: inflates its layout (initView), shows the wallpaper it is
 * given and hands the pager's calls on to the hooks that the pages override. The pages name some
 * hooks differently (playContent/bindActions, reload/refreshCover, onPageState/onStateChanged,
 * setFavorite/setFavoriteState, record/currentRecord): each alias falls through to the next.
 */
public abstract class BaseWallpaperView<VB extends ViewBinding> extends FrameLayout implements WallpaperItemView {

    protected VB binding;
    protected WallPaperSourceBean.RecordsBean record;
    protected WallPaperSourceBean.RecordsBean currentRecord;
    private LazyControlView loadingView;
    private int wallpaperType;

    public BaseWallpaperView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BaseWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /** Inflates the page's layout into the view and binds it. */
    public abstract void initView(Context context);

    /** Shows the wallpaper; [index] is the list's source type, [pageName] the list page it came from. */
    public abstract void bindData(WallPaperSourceBean.RecordsBean data, int index, String pageName);

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return record != null ? record : currentRecord;
    }

    @Override
    public void onItemSelected(WallPaperSourceBean.RecordsBean data, int wallpaperType, String fromWhere) {
        bindData(data, wallpaperType, fromWhere);
    }

    /** The control whose loading indicator hideLoading hides. */
    protected void attachLoadingView(LazyControlView view) {
        loadingView = view;
    }

    protected void setupEventHandlers(LazyControlView view) {
        attachLoadingView(view);
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setLoadingVisibility(false);
        }
    }

    /** The page became the shown page (true) or stopped being it. */
    @Override
    public void setLoading(boolean loading) {
        onVisibilityChanged(loading);
    }

    public void onVisibilityChanged(boolean visibility) {
        if (visibility) {
            trackExposure();
        }
    }

    public void trackExposure() {
    }

    @Override
    public void updateState(DownloadCallback callback, boolean state, int index) {
        playContent(callback, state, index);
    }

    /** Sets the shown wallpaper (the page's own way). */
    public void playContent(DownloadCallback callback, boolean state, int index) {
        bindActions(callback, state, index);
    }

    public void bindActions(DownloadCallback callback, boolean state, int index) {
    }

    @Override
    public void showResult(DownloadCallback callback, boolean state) {
    }

    @Override
    public void setWallpaperType(int type) {
        wallpaperType = type;
    }

    @Override
    public int getWallpaperType() {
        return wallpaperType;
    }

    /** The page was scrolled away: it shows its wallpaper's cover again. */
    @Override
    public void onRefresh() {
        reload();
    }

    public void reload() {
        refreshCover();
    }

    public void refreshCover() {
    }

    public void resetState() {
    }

    public void onPageState(int state) {
        onStateChanged(state);
    }

    public void onStateChanged(int state) {
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        setFavorite(isRefreshing);
    }

    public void setFavorite(boolean favorite) {
        setFavoriteState(favorite);
    }

    public void setFavoriteState(boolean favorite) {
    }

    public void onLoginRequired() {
    }

    public void releaseResources() {
    }

    public void setAudioEnabled(boolean enabled) {
    }

    @Override
    public void onError() {
    }
}
