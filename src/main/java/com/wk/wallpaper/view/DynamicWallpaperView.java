/*
 * Shows one dynamic wallpaper record as a page: a small cover image first, then a video from a
 * shared VideoPlayView attached through setVideoPlayView. initView sets the binding that every
 * other method reads, and bindData sets currentRecord, which refreshCover and the apply buttons
 * use later. The player listener compares each event's index with videoIndex, so only events for
 * this page hide the cover or the loading dialog. bindActions sends the chosen apply option to
 * WallpaperDownloader and then hides the apply panel.
 */
package com.wk.wallpaper.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.ViewDynamicWallpaperBinding;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;

import unnamed.DialogHelper;
import unnamed.DownloadCallback;
import unnamed.ImageLoader;
import unnamed.ActionDispatcher;
import unnamed.StringDecryptor;
import unnamed.WallpaperDownloader;
import unnamed.ToastUtil;

public class DynamicWallpaperView extends BaseWallpaperView<ViewDynamicWallpaperBinding> {
    public DynamicWallpaperView(@NonNull Context context) {
        super(context);
    }

    public DynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int position;
    /**
     * Index of this page's video inside the shared player, set by setVideoPlayView and compared
     * with the index of every listener event.
     */
    private int videoIndex;

    @Override
    public int getWallpaperType() {
        return 1;
    }

    @Override
    public void bindActions(DownloadCallback listener, boolean isFree, int daily) {
        // Returns before touching views when there is no context.
        if (getContext() == null) return;
        binding.applyLayout.applyPanel.setVisibility(VISIBLE);

        binding.applyLayout.btnApplyOn.setOnClickListener(v -> {
            // The boolean is true for the "on" button and false for the "off" button. The final 1
            // equals getWallpaperType. The cast needs the view to be hosted by an Activity
            // context.
            WallpaperDownloader.getInstance().applyWallpaper((Activity) getContext(), currentRecord, true, daily, listener, isFree, 1);
            binding.applyLayout.applyPanel.setVisibility(GONE);
        });
        binding.applyLayout.btnApplyOff.setOnClickListener(v -> {
            WallpaperDownloader.getInstance().applyWallpaper((Activity) getContext(), currentRecord, false, daily, listener, isFree, 1);
            binding.applyLayout.applyPanel.setVisibility(GONE);
        });
    }


    @Override
    public void bindData(WallPaperSourceBean.RecordsBean data, int category, String currentCategory) {
        // Kept for refreshCover and the apply buttons, so bindData must run before either one.
        this.currentRecord = data;
        this.position = category;
        binding.ivCover.setVisibility(View.VISIBLE);
        // The small source image stays as a placeholder until the video reports that it rendered
        // or finished buffering.
        ImageLoader.with(getContext()).load(data.getSourceUrlSmall()).into(binding.ivCover);
        setupEventHandlers(binding.contentView);
        // The category value decides the applied state; see onStateChanged.
        onStateChanged( category);
        String TAG = this.getClass().getSimpleName();
        String message = StringDecryptor.decrypt("") + data.getTitle() +
                StringDecryptor.decrypt("") + data.getSourceUrl();
    }

    @Override
    public void refreshCover() {
        if (getContext()==null)return;
        binding.ivCover.setVisibility(View.VISIBLE);
        // Reloads the placeholder from the stored record and resets the content view, so the page
        // looks as it did right after binding.
        ImageLoader.with(getContext()).load(currentRecord.getSourceUrlSmall()).into(binding.ivCover);
        binding.contentView.reset();
    }

    @Override
    public void initView(Context context) {
        binding = ViewDynamicWallpaperBinding.bind(inflate(context, R.layout.view_dynamic_wallpaper, this));
        // A tap on the content only closes an open apply panel. It does nothing when the panel is
        // already hidden.
        binding.contentView.setOnClickListener(v -> {
            if (binding.applyLayout.applyPanel.getVisibility() == View.VISIBLE) {
                binding.applyLayout.applyPanel.setVisibility(View.GONE);
            }
        });
    }

    private VideoPlayView videoPlayView;

    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    @Override
    public void onStateChanged(int category) {
        // Only category 2 marks the content as applied. Any other value leaves it unchanged.
        if (category == 2) {
            binding.contentView.showAppliedState();
        }
    }

    @Override
    public void setFavoriteState(boolean isFavorite) {
        binding.contentView.setFavorite(isFavorite);
    }

    @Override
    public void trackExposure() {
        ActionDispatcher.dispatch();
    }

    public void playFrom(int position) {
        // The parameter hides the position field. This needs setVideoPlayView to have run first,
        // because videoPlayView has no null check here.
        videoPlayView.playRecordAt(getData(), position);
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void setAudioEnabled(boolean enabled) {

    }

    public void pause() {
        // Before a player is attached, pause and resume do nothing.
        if (videoPlayView != null)
            videoPlayView.pause();
    }

    public void resume() {
        if (videoPlayView != null)
            videoPlayView.startPlayback();
    }

    public void setVideoPlayView(VideoPlayView videoPlayView, int currentPosition) {
        this.videoIndex = currentPosition;
        this.videoPlayView = videoPlayView;
        Context context = getContext();
        String TAG = StringDecryptor.decrypt("");
        // The loading dialog appears at once and stays until buffering ends or an error occurs for
        // this video.
        DialogHelper.showLoading(context, TAG);
        videoPlayView.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
            @Override
            public void onVideoRendered(int index) {
                String TAG = StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("");
                // For example, with videoIndex 3, a render event for index 2 belongs to another
                // page and is ignored.
                if (index == videoIndex) binding.ivCover.setVisibility(View.GONE);
            }

            @Override
            public void onBufferingStart(int index) {
                String TAG = StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("");
                if (index == videoIndex) {
                    // Rebuffering of this page's video shows the loading dialog again.
                    DialogHelper.showLoading(getContext(), TAG);
                }
            }

            @Override
            public void onBufferingEnd(int index) {
                String TAG = StringDecryptor.decrypt("");
                String event = StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + index +
                        StringDecryptor.decrypt("") + videoIndex;
                if (index == videoIndex) {
                    // When buffering ends, the cover is hidden as well, in case no render event
                    // came first.
                    binding.ivCover.setVisibility(View.GONE);
                    DialogHelper.dismissLoading();
                }
            }

            @Override
            public void onVideoRotationChanged(int index) {
                String TAG = StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("");
            }

            @Override
            public void onError(int index, String msg) {
                String TAG = StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + index;
                // Unlike the other callbacks, an error is not filtered by index: it shows a toast
                // for any video and dismisses the dialog.
                ToastUtil.showToast(getContext(), msg + StringDecryptor.decrypt("") + index);
                DialogHelper.dismissLoading();
            }

            @Override
            public void onResumeRequested() {
                String TAG = StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("");

            }

            @Override
            public void onAudioStart(int index) {
                String TAG = StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("");
            }

            @Override
            public void onPauseRequested() {
                String TAG = StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("");
            }
        });
        // ViewGroup.addView throws IllegalStateException if the player still has a parent, so it
        // must be detached from any earlier container first.
        binding.videoContainer.addView(videoPlayView);
        videoPlayView.setLoadCompleteListener(new Runnable() {
            @Override
            public void run() {
                // Playback resumes once loading completes, without the caller needing to start it.
                videoPlayView.resumePlayback();
            }
        });
    }
}
