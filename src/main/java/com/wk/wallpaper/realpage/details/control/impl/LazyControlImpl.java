/*
 * Drives one lazy dynamic wallpaper view from the hosting screen's lifecycle. The constructor
 * registers the object as a lifecycle observer. showLazyWallpaper remembers the view weakly and
 * seeks it to a position. The pause, resume and destroy events then act on that remembered view
 * only when its data type is 1, pausing, resuming or releasing its video player. Until
 * showLazyWallpaper has run once, the lifecycle methods do nothing.
 */
package com.wk.wallpaper.realpage.details.control.impl;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;
import com.wk.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;
import com.wk.wallpaper.view.DynamicWallpaperView;
import com.wk.wallpaper.view.LazyWallpaperDisplayView;

import java.lang.ref.WeakReference;

import unnamed.AppLogger;
import unnamed.WallpaperItemView;
import unnamed.StringDecryptor;
import unnamed.WallpaperDetailsControl;

/**
 * describe : 详情控制实现
 */
public class LazyControlImpl implements WallpaperDetailsControl, LifecycleObserver {

    /**
     * Held weakly so the controller does not keep the view reachable; null until the first
     * bindView, and cleared again by release.
     */
    private WeakReference<LazyDynamicWallpaperView> viewRef;


    public LazyControlImpl(LifecycleOwner lifecycleOwner) {
        // Registering here means the lifecycle itself calls pause, resume and release on ON_PAUSE,
        // ON_RESUME and ON_DESTROY, without the caller invoking them.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Every path leaves viewRef pointing at the given view. An existing reference is kept only
     * when its referent equals the new view; a first-time or already collected reference is simply
     * replaced.
     */
    private void bindView(LazyDynamicWallpaperView view) {

        if (viewRef == null) {
            viewRef = new WeakReference<>(view);
            return;
        }

        if (viewRef.get() != null) {
            if (!viewRef.get().equals(view)) {
                this.viewRef.clear();
                viewRef = new WeakReference<>(view);
            }
            return;
        }


        viewRef = new WeakReference<>(view);

    }

    @Override
    public void bindRecord(WallPaperSourceBean.RecordsBean recordsBean, WallpaperItemView wallpaperItemView) {

    }

    @Override
    public void showLazyWallpaper(LazyDynamicWallpaperView lazyDynamicWallpaperView, int jumpPosition) {
        //记录
        bindView(lazyDynamicWallpaperView);
        //进入并跳转到具体的数量下表
        lazyDynamicWallpaperView.seekTo(jumpPosition);
    }

    @Override
    public void showWallpaperDisplay(LazyWallpaperDisplayView playView, int page) {

    }

    @Override
    public void showDynamicWallpaper(DynamicWallpaperView dynamicWallpaperView, int page) {

        // 暂无功能
        AppLogger.log(StringDecryptor.decrypt(""));
    }


    @Override
    public void releaseVideoPlayView(VideoPlayView playView) {
        // A null view is a no-op. Otherwise the player is released before the view is removed from
        // its parent, and a parent that is not a ViewGroup leaves the view attached.
        if (playView == null) return;
        //资源释放
        playView.releasePlayer();
        ViewParent parent = playView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(playView);
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }


    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {

        // Only type 1 data is paused here; a cleared reference, missing data or any other type
        // leaves the view untouched, and resume follows the same checks.
        if (viewRef != null && viewRef.get() != null) {
            if (viewRef.get().getData() != null) {
                if (viewRef.get().getData().getType() == 1) {
                    viewRef.get().pause();
                }
            }
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {

        if (viewRef != null && viewRef.get() != null) {
            if (viewRef.get().getData() != null) {
                if (viewRef.get().getData().getType() == 1) {
                    viewRef.get().resume();
                }
            }
        }

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {

        // The reference is cleared only after a video player was found and released, so for other
        // types or a missing player the view stays bound.
        if (viewRef != null && viewRef.get() != null) {
            if (viewRef.get().getData() != null) {
                if (viewRef.get().getData().getType() == 1) {
                    VideoPlayView videoPlayView = viewRef.get().getVideoPlayView();
                    if (videoPlayView!= null) {
                        releaseVideoPlayView(videoPlayView);
                        viewRef.clear();
                    }

                }
            }
        }

    }

}
