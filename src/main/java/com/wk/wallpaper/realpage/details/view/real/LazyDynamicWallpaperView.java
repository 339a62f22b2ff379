/*
 * A video wallpaper page that shows a cover image until a video player attached later reports
 * frames for this page. bindData stores the record and index, loads the small cover into ivCover,
 * wires controlView and preloads the full source URL. attachVideoPlayer then adds a VideoPlayView
 * to videoContainer and registers a listener whose page-specific callbacks act only when their
 * pageIndex equals the playIndex given at attach time. playContent hands the bound record to
 * WallpaperDownloader, and pause, resume and seekTo forward to the attached player.
 */
package com.wk.wallpaper.realpage.details.view.real;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.ViewDynamicWallpaperLazyBinding;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;
import com.wk.wallpaper.view.BaseWallpaperView;

import unnamed.ActionDispatcher;
import unnamed.AppLogger;
import unnamed.DownloadCallback;
import unnamed.ImageLoader;
import unnamed.StringDecryptor;
import unnamed.UrlPreloader;
import unnamed.WallpaperDownloader;

public class LazyDynamicWallpaperView extends BaseWallpaperView<ViewDynamicWallpaperLazyBinding> {

    /**
     * Set only by attachVideoPlayer; pause and resume skip their call while it is still null.
     */
    private VideoPlayView videoPlayView;

    private int position;

    @Override
    public int getWallpaperType() {
        // Type code for this view; the static wallpaper view returns 2.
        return 1;
    }

    /**
     * Page index given to attachVideoPlayer; each page-specific player callback compares its
     * pageIndex against this value.
     */
    private int playIndex;

    @Override
    public void onVisibilityChanged(boolean visibility) {}

    @Override
    public void playContent(DownloadCallback downloadCallback, boolean position, int allowOperate) {
        if (getContext() == null) return;
        // The context must be an Activity or the cast throws ClassCastException, and record must
        // already be set by bindData; the boolean parameter named position is passed through
        // unchanged as the fifth argument.
        WallpaperDownloader.getInstance().applyWallpaper((Activity) getContext(),
                record, true,
                allowOperate,
                downloadCallback,
                position,
                1);
    }

    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    public void seekTo(int index) {
        // Needs attachVideoPlayer to have run first, since it calls straight through videoPlayView
        // with the bound record and the given index.
        videoPlayView.playRecordAt(getData(), index);
    }

    public LazyDynamicWallpaperView(@NonNull Context context) {
        super(context);
    }

    public LazyDynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyDynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean data, int index, String pageName) {
        // record is inherited and later read by reload and playContent, so bindData has to run
        // before either of them.
        this.record = data;
        this.position = index;

        // The cover stays up until the player reports a rendered frame or buffering end for this
        // page's playIndex.
        binding.ivCover.setVisibility(VISIBLE);  // 显示封面
        binding.controlView.setData(data, pageName);
        // 加载封面图
        ImageLoader.with(getContext())
                .load(data.getSourceUrlSmall())
                .into(binding.ivCover);
        attachLoadingView(binding.controlView);
        // The bind index doubles as the page state: index 2 calls updatePageState(2), while
        // indexes 0, 1 or 3 change nothing.
        onPageState(index);
        getClass().getSimpleName();
        String message = StringDecryptor.decrypt("") + data.getTitle()
                + StringDecryptor.decrypt("") + data.getSourceUrl();

        // 预热视频URL
        UrlPreloader.preload(data.getSourceUrl());
    }

    @Override
    public void reload() {
        if (getContext() == null) return;
        binding.ivCover.setVisibility(VISIBLE);  // 显示封面
        // 加载封面图
        ImageLoader.with(getContext())
                .load(record.getSourceUrlSmall())
                .into(binding.ivCover);
        binding.controlView.reload();
        // Uses the record from the last bindData, so record must not be null here.
        UrlPreloader.cancelPreload(record.getSourceUrl());
    }

    @Override
    public void initView(Context context) {
        // Inflates the layout into this view and keeps the binding; every other method reads
        // binding, so this has to run first.
        binding = ViewDynamicWallpaperLazyBinding.bind(inflate(context, R.layout.view_dynamic_wallpaper_lazy, this));
        binding.controlView.setVisibility(VISIBLE);
    }


    /**添加视图，同时开始播放视频*/
    public void attachVideoPlayer(VideoPlayView videoPlayer, int index) {
        // playIndex is stored before the listener is registered, so every callback compares
        // against this attach's index.
        this.playIndex = index;
        this.videoPlayView = videoPlayer;
        // 1. 全局加载动画
        binding.controlView.setLoadingVisibility(true);
        // 2. 开始加载
        binding.controlView.startLoading();
        videoPlayer.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
            @Override
            public void onVideoRendered(int pageIndex) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // Hides the cover on this page's first rendered frame; frames reported for another
                // page index leave it alone.
                if (pageIndex == playIndex) {
                    binding.ivCover.setVisibility(GONE);
                }
            }
            @Override
            public void onBufferingStart(int pageIndex) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if(pageIndex == playIndex) {
                    binding.controlView.setLoadingVisibility(true);
                }
            }
            @Override
            public void onBufferingEnd(int pageIndex) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + pageIndex
                        + StringDecryptor.decrypt("")
                        + playIndex;
                // Buffering end for this page clears both the cover and the loading indicator.
                if(pageIndex == playIndex) {
                    binding.ivCover.setVisibility(GONE);
                    binding.controlView.setLoadingVisibility(false);
                }
            }
            @Override
            public void onAudioStart(int pageIndex) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if(pageIndex == playIndex) {
                    binding.controlView.setLoadingVisibility(false);
                }
            }
            @Override
            public void onError(int code, String errorMsg) {
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + code;
                AppLogger.log(errorMsg + StringDecryptor.decrypt("") + code);
                // onError carries no page index, so it clears loading whatever page is playing.
                binding.controlView.setLoadingVisibility(false);
            }
            @Override
            public void onResumeRequested() {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            @Override
            public void onPauseRequested() {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            @Override
            public void onVideoRotationChanged(int pageIndex) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
        });

        // The player is added to the container only after its listener is in place, so early state
        // callbacks reach this page.
        binding.videoContainer.addView(videoPlayer);
        videoPlayer.setLoadCompleteListener(new Runnable() {
            @Override
            public void run() {
                // Once the player reports its load is complete, playback resumes without any call
                // from the page owner.
                videoPlayer.resumePlayback();
            }
        });
    }

    @Override
    public void resetState() {
        binding.controlView.resetState();
    }

    @Override
    public void onPageState(int state) {
        // Only state 2 is forwarded to controlView; every other value is ignored.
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

    public void pause() {
        // Before attachVideoPlayer this does nothing; resume below follows the same rule.
        if (videoPlayView != null) {
            videoPlayView.pause();
        }
    }

    public void resume() {
        if (videoPlayView != null) {
            videoPlayView.startPlayback();
        }
    }
}
